/*
 * Handles a File result by running FileLoadSingleAlt on the io scheduler. It sends the result to
 * ProgressDialogHelper and errors to ErrorConsumerAlt(0), and the placeholder hook does nothing.
 */
package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import dialog.ProgressDialogHelper
import java.io.File
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/** Copies the downloaded file off the main thread and starts its crop on the main thread. */
class PhotoFileTargetThird(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disposables = activity.disposables

        // With no observeOn in the chain, both consumers are called on the io thread that ran the
        // callable.
        val single = Single.fromCallable(FileLoadSingleAlt(file, activity)).subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(ProgressDialogHelper(activity), ErrorConsumerAlt(0))
        single.subscribe(observer)
        // Keeping the observer in the activity's disposables lets the work be disposed along with
        // the activity's other subscriptions.
        disposables.add(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
