// Stand-in for Glide's CustomTarget under its shortened names: a receives the loaded resource,
// h is told when the load is cleared.
package a4

import android.graphics.drawable.Drawable

abstract class c_2<T> {
    abstract fun a(resource: T)

    abstract fun h(placeholder: Drawable?)
}
