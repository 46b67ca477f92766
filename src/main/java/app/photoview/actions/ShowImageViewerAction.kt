/*
 * UI action that puts the current photo's path into a one-element list and passes it with an
 * ImageViewerCallback to xa.a_2. It then gives that result and the activity to pa.a_2.
 */
package app.photoview.actions

import android.util.Log
import callback.UiAction
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity

class ShowImageViewerAction(private val activity: PhotoViewActivity) : UiAction {
    override fun perform() {
        val imagePath = activity.viewModel.currentPhoto?.path
        // listOf keeps one element even when the path is null.
        val images = listOf(imagePath)
        val config = xa.a_2(images, ImageViewerCallback(activity))
        pa.a_2(activity, config).apply {
            if (config.f.isNotEmpty()) {
                a.c = true
                a.a.show()
            } else {
                // Logged with the library_name string as the tag.
                Log.w(activity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
        }
    }
}
