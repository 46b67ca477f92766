// Stand-in for AdMob's NativeAd: there is no ad server here, so a load reports no fill (null).
package com.google.android.gms.ads.nativead

import android.content.Context

class NativeAd private constructor() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: (NativeAd?) -> Unit) = callback(null)
    }
}
