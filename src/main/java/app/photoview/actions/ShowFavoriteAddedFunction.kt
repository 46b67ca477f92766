/*
 * Callback run after a photo is added to favorites. It sets the activity's isFavorite flag,
 * switches the favorite button to ic_favorite and shows a short Snackbar.
 */
package app.photoview.actions

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import com.google.android.material.snackbar.Snackbar

class ShowFavoriteAddedFunction(private val activity: PhotoViewActivity) : () -> Unit {
    override operator fun invoke() {
        activity.isFavorite = true
        (activity.findCachedViewById(R.id.btnFav) as AppCompatImageView).setImageResource(R.drawable.ic_favorite)
        // Anchored to the view pager and worded from save_favorite_message, and the cast fails if
        // viewPager is not a ViewPager2.
        Snackbar
            .make(
                activity.findCachedViewById(R.id.viewPager) as ViewPager2,
                activity.getString(R.string.save_favorite_message),
                Snackbar.LENGTH_SHORT
            )
            .show()
    }
}
