package app.photoview.actions

import android.net.Uri
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import java.io.File
import java.util.concurrent.Callable

/** Copies the downloaded file into the cache as the crop's source. */
class FileLoadSingleAlt(private val file: File, private val activity: PhotoViewActivity) : Callable<Uri> {
    override fun call(): Uri = Uri.fromFile(file.copyTo(File(activity.cacheDir, "crop_source"), overwrite = true))
}
