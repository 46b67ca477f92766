// Stand-in for play-services-ads' debug-log state under its shortened name: c tells whether ad
// debug logging is on, guarded by the lock b.
package com.google.android.gms.internal.ads

object h90 {
    @JvmField val b = Any()
    @JvmField var c = false
}
