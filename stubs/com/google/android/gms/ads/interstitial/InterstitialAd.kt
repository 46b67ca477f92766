// Stand-in for AdMob's InterstitialAd: there is no ad server here, so a load reports no fill (null).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context

class InterstitialAd private constructor() {

    /** Shows the ad and calls onDismissed when it is closed. */
    fun show(activity: Activity, onDismissed: () -> Unit) = onDismissed()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: (InterstitialAd?) -> Unit) = callback(null)
    }
}
