// Stand-in for the StartApp SDK's ad load listener.
package com.startapp.sdk.adsbase

interface AdEventListener {
    fun onReceiveAd()

    fun onFailedToReceiveAd()
}
