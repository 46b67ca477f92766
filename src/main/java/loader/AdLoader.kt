/*
 * Loads one interstitial or native ad per call from AdMob, StartApp or Unity, with the ids from
 * AdConfig. It reports through a callback: a ShowAd or null for interstitials, a Boolean for
 * native ads. AdManager keeps the ShowAd and later calls it with an activity.
 */
package loader

import ads.AdConfig
import ads.ShowAd
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.adsbase.AdEventListener
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppNativeAd
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

/** Loads ads through the networks' SDKs. */
class AdLoader(private val context: Context) {

    /** Hands done the loaded interstitial's show function, or null when nothing filled. */
    fun loadInterstitial(network: String, done: (ShowAd?) -> Unit) {
        // Any name other than ADMOB or STARTAPP goes to Unity, for example UNITY or a misspelt
        // name.
        when (network) {
            "ADMOB" -> InterstitialAd.load(context, AdConfig.admobInterstitialId) { ad ->
                done(ad?.let { { activity: Activity, closed: () -> Unit -> it.show(activity, closed) } })
            }
            "STARTAPP" -> StartAppAd(context).let { ad ->
                ad.loadAd(listener({ done { _, closed -> ad.showAd(closed) } }, { done(null) }))
            }
            else -> UnityAds.load(UNITY_PLACEMENT, object : IUnityAdsLoadListener {
                // Shows the placement that the SDK reports as loaded.
                override fun onUnityAdsAdLoaded(placementId: String) =
                    done { activity, closed -> UnityAds.show(activity, placementId, closed) }

                // A failed load reports null, which lets AdManager load again while tries remain.
                override fun onUnityAdsFailedToLoad(placementId: String, message: String) = done(null)
            })
        }
    }

    /** Tells done whether the network's native ad loaded. */
    fun loadNative(network: String, done: (Boolean) -> Unit) {
        // Every name but ADMOB loads a StartApp native ad, Unity included.
        if (network == "ADMOB") {
            NativeAd.load(context, AdConfig.admobNativeId) { done(it != null) }
        } else {
            StartAppNativeAd(context).loadAd(listener({ done(true) }, { done(false) }))
        }
    }

    /**
     * Adapts StartApp's AdEventListener to two lambdas, one for each outcome.
     */
    private fun listener(loaded: () -> Unit, failed: () -> Unit) = object : AdEventListener {
        override fun onReceiveAd() = loaded()
        override fun onFailedToReceiveAd() = failed()
    }

    companion object {
        /**
         * The one Unity placement that every Unity interstitial loads.
         */
        const val UNITY_PLACEMENT = "Interstitial_Android"
    }
}
