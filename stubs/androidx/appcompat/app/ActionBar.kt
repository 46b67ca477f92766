// Stand-in for AndroidX AppCompat's ActionBar under its shortened member names, over the
// framework's android.app.ActionBar.
package androidx.appcompat.app

class ActionBar(private val bar: android.app.ActionBar) {

    /** setDisplayHomeAsUpEnabled */
    fun m(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)

    /** show */
    fun r() = bar.show()
}
