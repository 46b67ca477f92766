// Stand-in for a play-services-ads flag under its shortened name: a holds the flag, d() its value.
package com.google.android.gms.internal.ads

class ur(private val value: Any) {
    fun d(): Any = value

    companion object {
        @JvmField
        var a = ur(true)
    }
}
