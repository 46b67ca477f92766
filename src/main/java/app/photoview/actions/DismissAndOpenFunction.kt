package app.photoview.actions

import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity
import viewmodel.ViewModelAction

class DismissAndOpenFunction(
    private val dialog: c2.d_2,
    private val activity: HomeActivity
) : (c2.d_2) -> Unit {
    override operator fun invoke(p1: c2.d_2) {

        val provider = activity.actionProvider.get() as ViewModelAction
        provider.execute()
        dialog.dismiss()
        activity.finish()
    }
}
