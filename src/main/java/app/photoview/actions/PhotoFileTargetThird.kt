package app.photoview.actions

import android.graphics.drawable.Drawable
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import dialog.ProgressDialogHelper
import java.io.File

class PhotoFileTargetThird(private val activity: PhotoViewActivity) : a4.c_2<File>() {
    override fun a(file: File) {
        val disposables = activity.disposables

        val single = cc.c_2(FileLoadSingleAlt(file, activity)).d(kc.a_2.b)
        val observer = yb.f_2(ProgressDialogHelper(activity), ErrorConsumerAlt(0))
        single.b(observer)
        disposables.b(observer)
    }

    override fun h(placeholder: Drawable?) {}
}
