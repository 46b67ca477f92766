// Stand-in for play-services-ads' request logger under its shortened name: records event codes;
// e holds the last response kind.
package com.google.android.gms.internal.ads

class ht1 {
    val events = mutableListOf<Int>()

    fun a(code: Int, startTime: Long, error: Exception?) {
        events.add(code)
    }

    companion object {
        @JvmField
        var e = 0
    }
}
