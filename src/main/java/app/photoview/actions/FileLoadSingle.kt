/*
 * A Callable that makes the downloaded file the wallpaper when it runs, on whatever thread its
 * caller subscribes it on.
 */
package app.photoview.actions

import android.app.WallpaperManager
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import java.io.File
import java.util.concurrent.Callable

/** Sets the downloaded file as the wallpaper. */
class FileLoadSingle(private val file: File, private val activity: PhotoViewActivity) : Callable<Unit> {
    override fun call() {
        // use closes the file stream even when setStream throws, and the exception then reaches
        // the caller.
        file.inputStream().use { WallpaperManager.getInstance(activity.applicationContext).setStream(it) }
    }
}
