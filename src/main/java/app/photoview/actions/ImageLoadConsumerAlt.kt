package app.photoview.actions

import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer

/** Tells on the main thread that the wallpaper was applied. */
class ImageLoadConsumerAlt(private val activity: PhotoViewActivity) : Consumer<Unit> {
    override fun accept(result: Unit) = activity.runOnUiThread { activity.showMessage("Wallpaper applied") }
}
