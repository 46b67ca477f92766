// Stand-in for the StartApp SDK's entry point: there is no ad server here; init records the app id.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppSDK {
    var appId: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {
        this.appId = appId
    }
}
