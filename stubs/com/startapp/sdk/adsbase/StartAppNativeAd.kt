// Stand-in for the StartApp SDK's native ad: there is no ad server here, so a load reports no fill.
package com.startapp.sdk.adsbase

import android.content.Context

class StartAppNativeAd(private val context: Context) {
    fun loadAd(listener: AdEventListener) = listener.onFailedToReceiveAd()
}
