// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: the pager it is attached to shows
// createFragment(position)'s view.
package androidx.viewpager2.adapter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

abstract class FragmentStateAdapter(val activity: Activity) {
    internal var pager: ViewPager2? = null

    abstract fun getItemCount(): Int

    abstract fun createFragment(position: Int): Fragment

    fun notifyDataSetChanged() {
        pager?.showPage()
    }
}
