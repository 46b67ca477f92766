// Stand-in for a play-services-measurement flag supplier under its shortened name: b.zza()
// gives the flags, which hold plain values.
package com.google.android.gms.internal.measurement

class la_2 {
    fun zza(): la_2 = this

    fun j0(): Boolean = false

    fun d0(): Long = 0L

    companion object {
        @JvmField
        val b = la_2()
    }
}
