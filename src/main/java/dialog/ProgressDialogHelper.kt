package dialog

import android.net.Uri
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer

/** Starts the crop of the copied file on the main thread. */
class ProgressDialogHelper(private val activity: PhotoViewActivity) : Consumer<Uri> {
    override fun accept(uri: Uri) = activity.runOnUiThread { activity.startCrop(uri) }
}
