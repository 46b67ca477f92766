/*
 * UI action bound to one photo from the favorites screen. On perform it reads that photo's album
 * and passes the activity, the PhotoViewActivity class and the "photo" and "album" pairs to
 * a0.b_2.d.
 */
package app.photoview.actions

import callback.UiAction
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.presentation.main.FavoriteActivity
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity

class OpenAlbumAction(
    private val activity: FavoriteActivity,
    private val photo: Photo
) : UiAction {
    override fun perform() {
        val album = photo.album
        a0.b_2.d(
            activity,
            PhotoViewActivity::class.java,
            arrayOf(
                "photo" to photo,
                "album" to album
            )
        )
    }
}
