// Stand-in for AndroidX's Fragment: arguments, a host context and a view made by onCreateView.
package androidx.fragment.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class Fragment {
    var arguments: Bundle? = null
    var context: Context? = null

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment not attached")

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
}
