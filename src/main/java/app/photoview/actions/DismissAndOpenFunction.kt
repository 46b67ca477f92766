/*
 * MaterialDialog callback that gets an object from the home activity's action provider and
 * executes it, and only after that dismisses the dialog and finishes the activity.
 */
package app.photoview.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity

class DismissAndOpenFunction(
    private val dialog: MaterialDialog,
    private val activity: HomeActivity
) : (MaterialDialog) -> Unit {
    override operator fun invoke(p1: MaterialDialog) {

        val provider = activity.actionProvider.get()
        provider.execute()
        dialog.dismiss()
        activity.finish()
    }
}
