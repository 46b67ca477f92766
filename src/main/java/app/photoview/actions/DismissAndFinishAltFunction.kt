/*
 * MaterialDialog callback that dismisses the dialog it was built with, not the argument, then
 * finishes the home activity.
 */
package app.photoview.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity

class DismissAndFinishAltFunction(
    private val dialog: MaterialDialog,
    private val activity: HomeActivity
) : (MaterialDialog) -> Unit {
    override operator fun invoke(p1: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
