// Stand-in for the StartApp SDK's interstitial: there is no ad server here, so a load reports no fill.
package com.startapp.sdk.adsbase

import android.content.Context

class StartAppAd(private val context: Context) {
    fun loadAd(listener: AdEventListener) = listener.onFailedToReceiveAd()

    /** Shows the loaded ad and calls onClosed when it is closed; nothing loads here. */
    fun showAd(onClosed: () -> Unit) = onClosed()
}
