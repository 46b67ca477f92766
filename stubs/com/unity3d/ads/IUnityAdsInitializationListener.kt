// Stand-in for the Unity Ads initialization listener.
package com.unity3d.ads

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()

    fun onInitializationFailed(message: String)
}
