/*
 * Hands each decoded bitmap to a new SaveBitmapTarget made for the photo screen, one per bitmap.
 */
package app.photoview.actions

import android.graphics.Bitmap
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer

/** Saves the decoded bitmap through SaveBitmapTarget. */
class ImageLoadConsumer(private val activity: PhotoViewActivity) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) = SaveBitmapTarget(activity).a(bitmap)
}
