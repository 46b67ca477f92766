/*
 * Photo callback for the favorites screen that wraps the photo in an OpenAlbumAction and passes it
 * to showInterstitial with false.
 */
package app.photoview.actions

import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.presentation.main.FavoriteActivity

class ShowPhotoOptionsFunction(private val activity: FavoriteActivity) : (Photo) -> Unit {
    override fun invoke(photo: Photo) {
        activity.showInterstitial(OpenAlbumAction(activity, photo), false)
    }
}
