/*
 * Logs under the UNITY tag whether Unity Ads finished initialising, or failed with the SDK's
 * message.
 */
package listener

import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener

class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        Log.i("UNITY", "Unity Ads initialised")
    }

    override fun onInitializationFailed(message: String) {
        Log.w("UNITY", "Unity Ads failed to initialise: $message")
    }
}
