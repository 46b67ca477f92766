package theme

import android.content.Context
import android.util.AttributeSet

object ColorResolver {
    /** The colour that the theme (and attrs, if any) gives the attribute, or 0 for none. */
    fun resolveColor(context: Context, attrs: AttributeSet?, attr: Int): Int {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        try {
            return array.getColor(0, 0)
        } finally {
            array.recycle()
        }
    }
}
