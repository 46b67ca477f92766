/*
 * Opens the market details page for the activity's own package; startActivity throws
 * ActivityNotFoundException when nothing handles it.
 */
package viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the app's store page. */
class ViewModelAction(private val activity: Activity) {
    fun execute() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
