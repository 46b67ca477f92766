// Stand-in for AndroidX AppCompat's AppCompatImageView: the framework ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AppCompatImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
