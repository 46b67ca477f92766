// Stand-in for the Unity Ads SDK: there is no ad server here, so initialisation fails and a
// load reports no fill.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener) =
        listener.onInitializationFailed("No ad server for game $gameId")

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) =
        listener.onUnityAdsFailedToLoad(placementId, "No fill")

    /** Shows a loaded ad and calls onClosed when it is closed; nothing loads here. */
    @JvmStatic
    fun show(activity: Activity, placementId: String, onClosed: () -> Unit) = onClosed()
}
