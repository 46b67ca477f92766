// Stand-in for play-services-ads' logger under its shortened name.
package com.google.android.gms.internal.ads

import android.util.Log

object i90 {
    @JvmStatic fun f(message: String) = Log.i("Ads", message)

    @JvmStatic fun h(message: String, t: Throwable) = Log.w("Ads", message, t)
}
