package app.photoview.actions

import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity

class DismissAndFinishFunction(
    private val dialog: c2.d_2,
    private val activity: HomeActivity
) : (c2.d_2) -> Unit {
    override operator fun invoke(p1: c2.d_2) {
        dialog.dismiss()
        activity.finish()
    }
}
