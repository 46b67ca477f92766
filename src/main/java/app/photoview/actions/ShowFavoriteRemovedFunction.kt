/*
 * Callback run after a photo leaves favorites. It clears isFavorite, switches the favorite button
 * to ic_favorite_border and shows a short Snackbar.
 */
package app.photoview.actions

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import com.google.android.material.snackbar.Snackbar

class ShowFavoriteRemovedFunction(private val activity: PhotoViewActivity) : () -> Unit {
    override operator fun invoke() {
        activity.isFavorite = false
        (activity.findCachedViewById(R.id.btnFav) as AppCompatImageView)
            .setImageResource(R.drawable.ic_favorite_border)
        // The flag, icon and message change together so the screen stays consistent with
        // ShowFavoriteAddedFunction's opposite state.
        Snackbar.make(
            activity.findCachedViewById(R.id.viewPager) as ViewPager2,
            activity.getString(R.string.delete_favorite_message),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
