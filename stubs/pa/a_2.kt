// Stand-in for StfalconImageViewer under its shortened names: a holds the full-screen dialog (a)
// and whether the viewer is to show (c); the dialog shows the first image.
package pa

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import xa.a_2 as Config

class a_2<T>(context: Context, config: Config<T>) {
    @JvmField val a = Viewer(context, config)

    class Viewer<T>(context: Context, config: Config<T>) {
        @JvmField var c = false
        val image = ImageView(context)
        @JvmField val a = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(image)
            setOnShowListener { if (c) config.b(image, config.f[0]) }
        }
    }
}
