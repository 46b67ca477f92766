// Stand-in for AndroidX AppCompat's AppCompatActivity (not served as a jar): a plain
// framework Activity whose support action bar is the framework one.
package androidx.appcompat.app

import android.app.Activity
import android.view.MenuItem
import android.widget.Toolbar

open class AppCompatActivity : Activity() {

    val supportActionBar: ActionBar?
        get() = actionBar?.let { ActionBar(it) }

    fun setSupportActionBar(toolbar: Toolbar?) = setActionBar(toolbar)

    /** Up has no parent activity to go to here, so it is not handled. */
    open fun onSupportNavigateUp(): Boolean = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) onSupportNavigateUp() else super.onOptionsItemSelected(item)
}
