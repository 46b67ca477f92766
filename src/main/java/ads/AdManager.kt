package ads

import android.app.Activity
import callback.UiAction
import loader.AdLoader

/** Shows a loaded ad in the activity, then runs the callback. */
typealias ShowAd = (Activity, () -> Unit) -> Unit

/** Loads interstitials and native ads through adLoader and puts a loaded interstitial before an action. */
object AdManager {
    lateinit var adLoader: AdLoader

    /** Shows the loaded interstitial, then runs its callback; null while none is loaded. */
    var interstitial: ShowAd? = null
    var nativeLoaded = false

    fun loadAdmobInterstitial() = loadInterstitial(1, "ADMOB")

    fun loadStartAppInterstitial() = loadInterstitial(1, "STARTAPP")

    /** Loads the network's interstitial, trying up to tries times. */
    fun loadInterstitial(tries: Int, network: String) {
        adLoader.loadInterstitial(network) { show ->
            if (show != null) interstitial = show else if (tries > 1) loadInterstitial(tries - 1, network)
        }
    }

    fun loadAdmobNative() = adLoader.loadNative("ADMOB") { nativeLoaded = it }

    fun loadStartAppNative() = adLoader.loadNative("STARTAPP") { nativeLoaded = it }

    fun showInterstitial(activity: Activity, action: UiAction) {
        val show = interstitial ?: return action.perform()
        interstitial = null
        show(activity) { action.perform() }
    }
}
