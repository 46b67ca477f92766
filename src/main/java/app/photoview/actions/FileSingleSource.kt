/*
 * A Callable that decodes the downloaded file's path into a Bitmap.
 */
package app.photoview.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import java.io.File
import java.util.concurrent.Callable

/** Decodes the downloaded file into a bitmap. */
class FileSingleSource(private val file: File, private val activity: PhotoViewActivity) : Callable<Bitmap> {
    /**
     * decodeFile returns null for a file it cannot decode; throwing turns that into the caller's
     * error instead of a null bitmap.
     */
    override fun call(): Bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalArgumentException("Not an image: $file")
}
