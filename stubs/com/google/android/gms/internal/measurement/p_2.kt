// Stand-in for play-services-measurement's script value under its shortened name: V() is its text;
// H0 and I0 are true and false.
package com.google.android.gms.internal.measurement

open class p_2(private val value: Any?) {
    open fun V(): String = value.toString()

    companion object {
        @JvmField val H0 = p_2(true)
        @JvmField val I0 = p_2(false)
    }
}
