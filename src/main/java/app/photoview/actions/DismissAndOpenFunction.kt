package app.photoview.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity
import viewmodel.ViewModelAction

class DismissAndOpenFunction(
    private val dialog: MaterialDialog,
    private val activity: HomeActivity
) : (MaterialDialog) -> Unit {
    override operator fun invoke(p1: MaterialDialog) {

        val provider = activity.actionProvider.get() as ViewModelAction
        provider.execute()
        dialog.dismiss()
        activity.finish()
    }
}
