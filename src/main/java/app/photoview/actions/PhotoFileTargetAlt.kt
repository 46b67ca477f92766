package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import java.io.File
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/** Sets the downloaded file as the wallpaper off the main thread, then tells so on it. */
class PhotoFileTargetAlt(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disp = activity.disposables

        val single = Single.fromCallable(FileLoadSingle(file, activity)).subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(ImageLoadConsumerAlt(activity), ErrorConsumer(0))
        single.subscribe(observer)
        disp.add(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
