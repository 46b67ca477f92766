/*
 * An (ImageView, path) function that loads a viewer image with Glide.
 */
package app.photoview.actions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity

/** Loads an image of the full-screen viewer. */
class ImageViewerCallback(private val activity: PhotoViewActivity) : (ImageView, String?) -> Unit {
    /**
     * Glide.with(activity) ties the request to the activity's lifecycle; a null path is passed to
     * Glide as it is.
     */
    override fun invoke(view: ImageView, path: String?) = Glide.with(activity).load(path).into(view)
}
