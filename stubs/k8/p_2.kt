// Stand-in for Play Core's component helper under its shortened name: sets a component's
// enabled state.
package k8

import android.content.ComponentName
import android.content.pm.PackageManager

object p_2 {
    @JvmStatic
    fun a(packageManager: PackageManager, component: ComponentName, state: Int) =
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
}
