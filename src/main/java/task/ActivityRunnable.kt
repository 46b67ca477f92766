package task

import app.photoview.actions.ShowSavedSnackbarAction
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity

/** Runs a delayed step of the photo screen: index 1 tells that the image was saved. */
class ActivityRunnable(private val activity: PhotoViewActivity, private val index: Int) : Runnable {
    override fun run() {
        if (index == 1) ShowSavedSnackbarAction(activity).perform()
    }
}
