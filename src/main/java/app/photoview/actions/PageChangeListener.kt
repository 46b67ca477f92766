/*
 * Pager callback that, for each selected page, makes that page's photo current in
 * CurrentPhotoHolder and the view model, then rechecks its favorite state.
 */
package app.photoview.actions

import androidx.viewpager2.widget.ViewPager2
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import holder.CurrentPhotoHolder

class PageChangeListener(private val activity: PhotoViewActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        if (position >= 0) {
            // The flag is cleared first so the previous page's favorite state does not carry over.
            activity.isFavorite = false
            CurrentPhotoHolder.photo = activity.photos[position]
            activity.viewModel.currentPhoto = activity.photos[position]
            activity.viewModel.currentPhoto?.let { activity.checkFavorite(it.photoId) }
        }
    }
}
