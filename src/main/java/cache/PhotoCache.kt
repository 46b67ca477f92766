package cache

import com.landeza.btsjungkookhdwallpaper.domain.Photo

/** A photo handed to the photo screen ahead of its "photo" extra. */
object PhotoCache {
    var photo: Photo? = null
}
