package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import java.io.File

class PhotoFileTargetAlt(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disp = activity.disposables

        val single = cc.c_2(FileLoadSingle(file, activity)).d(kc.a_2.b)
        val observer = yb.f_2(ImageLoadConsumerAlt(activity), ErrorConsumer(0))
        single.b(observer)
        disp.b(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
