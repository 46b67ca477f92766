/*
 * Handles a File result by wrapping FileSingleSource in a Single. The callable runs on the io
 * scheduler, the result is observed on the scheduler from sb.a_2.a and goes to ImageLoadConsumer,
 * and errors go to EmptyAction.
 */
package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import task.EmptyAction
import java.io.File
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/** Decodes the downloaded file off the main thread and saves the bitmap on it. */
class PhotoFileTarget(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disp = activity.disposables

        // A missing scheduler throws here, before anything is subscribed.
        val scheduler = sb.a_2.a ?: throw NullPointerException("scheduler == null")
        // subscribeOn affects the callable wherever it sits in the chain, so only the delivery of
        // the result moves to the observeOn scheduler.
        val single = Single.fromCallable(FileSingleSource(file, activity)).observeOn(scheduler).subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(ImageLoadConsumer(activity), EmptyAction())
        single.subscribe(observer)
        // Registered with the activity's disposables so the pending work is disposed along with
        // them.
        disp.add(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
