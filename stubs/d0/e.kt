// Stand-in for AndroidX's ResourcesCompat font loader under its shortened name: loads a font
// resource through the framework.
package d0

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

object e {
    @JvmStatic
    fun b(context: Context, id: Int, value: TypedValue, style: Int, callback: Any?, isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean): Typeface? =
        context.resources.getFont(id)
}
