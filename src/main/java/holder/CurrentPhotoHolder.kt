package holder

import com.landeza.btsjungkookhdwallpaper.domain.Photo

/** The photo on the page selected last. */
object CurrentPhotoHolder {
    var photo: Photo? = null
}
