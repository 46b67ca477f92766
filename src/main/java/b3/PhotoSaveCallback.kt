/*
 * Calls the service's fetchPhoto for photoId only when the stored list is non-empty; an empty list
 * does nothing.
 */
package b3

import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.service.UpdateDataService
import io.reactivex.functions.Consumer

/** Fetches the album again when it is stored. */
class PhotoSaveCallback(private val service: UpdateDataService, private val photoId: String) : Consumer<List<Photo>> {
    override fun accept(photos: List<Photo>) {
        if (photos.isNotEmpty()) service.fetchPhoto(photoId)
    }
}
