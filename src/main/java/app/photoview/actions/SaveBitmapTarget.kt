/*
 * Writes a delivered bitmap to shared storage and schedules a follow-up. The name is the app name,
 * a dash and a millisecond timestamp, and the extension and MIME type follow the current photo's
 * path. Android 10 and later write through a MediaStore Downloads record, while older versions
 * write directly into the public Pictures directory and then ask the media scanner to index the
 * file. When the write finishes, ActivityRunnable(activity, 1) is posted one second later on the
 * calling thread's looper.
 */
package app.photoview.actions

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import task.ActivityRunnable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveBitmapTarget(private val activity: PhotoViewActivity) : a4.c_2<Bitmap>() {
    override fun a(bitmap: Bitmap) {
        var fos: OutputStream? = null

        // Locale.US keeps the digits ASCII on any device locale, and the stamp is 8 digits, an
        // underscore and 9 digits down to the millisecond.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())

        val fileNameWithoutExt = activity.getString(R.string.app_name) + "-" + dateFormat
        // Throws NullPointerException when no photo is current, before anything is written.
        val currentPhoto = activity.viewModel.currentPhoto!!
        // endsWith is case-sensitive, so "a.gif" gives a .gif name while "a.GIF" gives .jpg.
        val fileName = if (currentPhoto.path.endsWith(".gif")) {
            fileNameWithoutExt + ".gif"
        } else {
            fileNameWithoutExt + ".jpg"
        }
        val fileType = if (currentPhoto.path.endsWith(".gif")) "image/gif" else "image/jpeg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = activity.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, fileType)
                // The file lands in Download/<app name> on shared storage.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/" + activity.getString(R.string.app_name))
            }

            // A failed insert throws, so a(bitmap) exits without writing and without posting the
            // follow-up.
            val imageUri: Uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("Failed to create new MediaStore record.")

            fos = resolver.openOutputStream(imageUri)

            // If openOutputStream returns null the write is skipped, but the follow-up below is
            // still posted.
            fos?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() // find the Pictures directory

            //getting the image file path
            val file = File(imagesDir, fileName)  // create a file for the image

            // Creates or truncates the file, and throws here if the directory is missing or not
            // writable.
            fos = FileOutputStream(file)

            fos.use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            // after saving the image, scan the file to make image visible
            MediaScannerConnection.scanFile(
                activity, arrayOf(file.absolutePath), null,
            ) { _, _ -> }
        }

        // myLooper is null on a thread without a looper, and then no follow-up is posted.
        val handler = Looper.myLooper()?.let { Handler(it) }

        // Delay is 1 * 1000 ms, one second.
        handler?.postDelayed(ActivityRunnable(activity, 1), 1 * 1000L)
    }

    override fun h(placeholder: Drawable?) {}
}
