// Stand-in for play-services-measurement's script object under its shortened name: g tells
// whether it has a property, P reads it.
package com.google.android.gms.internal.measurement

open class l_2(private val properties: Map<String, p_2>) {
    fun g(name: String): Boolean = properties.containsKey(name)

    fun P(name: String): p_2 = properties[name] ?: p_2(null)
}
