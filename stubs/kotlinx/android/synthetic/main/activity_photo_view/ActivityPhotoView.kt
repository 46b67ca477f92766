// Stand-in for the kotlin-android-extensions synthetic views of activity_photo_view.
package kotlinx.android.synthetic.main.activity_photo_view

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.landeza.btsjungkookhdwallpaper.R

/**
 * Unlike kotlin-android-extensions, each read looks the view up anew, without caching it.
 */
val Activity.btnBack: View get() = requireViewById(R.id.btnBack)
val Activity.btnSavePhoto: View get() = requireViewById(R.id.btnSavePhoto)
val Activity.btnSetWallpaper: View get() = requireViewById(R.id.btnSetWallpaper)
val Activity.btnParallax: View get() = requireViewById(R.id.btnParallax)
val Activity.btnShare: View get() = requireViewById(R.id.btnShare)
val Activity.btnFullscreen: View get() = requireViewById(R.id.btnFullscreen)
val Activity.btnFav: AppCompatImageView get() = requireViewById(R.id.btnFav)
val Activity.viewPager: ViewPager2 get() = requireViewById(R.id.viewPager)
