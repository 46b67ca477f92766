package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import task.EmptyAction
import java.io.File

class PhotoFileTarget(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disp = activity.disposables

        val scheduler = sb.a_2.a ?: throw NullPointerException("scheduler == null")
        val single = cc.c_2(FileSingleSource(file, activity)).a(scheduler).d(kc.a_2.b)
        val observer = yb.f_2(ImageLoadConsumer(activity), EmptyAction())
        single.b(observer)
        disp.b(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
