// Stand-in for AndroidX's ViewPager2: shows the current page's fragment view and tells the
// registered callbacks which page is selected.
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Unlike AndroidX's ViewPager2, this stub cannot be swiped and shows only the current page,
 * creating a new fragment on each change.
 */
class ViewPager2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val callbacks = mutableListOf<OnPageChangeCallback>()

    var adapter: FragmentStateAdapter? = null
        set(value) {
            field = value
            value?.pager = this
            currentItem = 0
        }

    var currentItem: Int = 0
        set(position) {
            field = position
            if (showPage()) callbacks.forEach { it.onPageSelected(position) }
        }

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        callbacks.add(callback)
    }

    internal fun showPage(): Boolean {
        removeAllViews()
        val adapter = adapter ?: return false
        if (currentItem >= adapter.getItemCount()) return false
        val fragment = adapter.createFragment(currentItem)
        fragment.context = adapter.activity
        fragment.onCreateView(LayoutInflater.from(adapter.activity), this, null)?.let { addView(it) }
        return true
    }

    abstract class OnPageChangeCallback {
        open fun onPageSelected(position: Int) {}
    }
}
