/*
 * UI action that shows the message given at construction in a long Snackbar on the photo viewer's
 * pager.
 */
package app.photoview.actions

import androidx.viewpager2.widget.ViewPager2
import callback.UiAction
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import com.google.android.material.snackbar.Snackbar

class ShowMessageAction(
    private val activity: PhotoViewActivity,
    private val message: String
) : UiAction {
    override fun perform() {
        // The cast throws if the viewPager id resolves to another view type.
        val view = activity.findCachedViewById(R.id.viewPager) as ViewPager2
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
