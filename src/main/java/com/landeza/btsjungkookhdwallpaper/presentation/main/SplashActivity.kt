/*
 * onCreate assigns AdManager's loader, optionally deletes stored photos and starts observing the
 * ad config. onResume asks Play Core for an immediate update. Every outcome of that check,
 * including the return from the update flow in onActivityResult, leads to checkAds. checkAds
 * requests the ad config, and any value the LiveData then emits triggers initAds, opens
 * HomeActivity and finishes the splash. When the config URL is blank, checkAds uses the current
 * AdConfig and navigates after a delay instead.
 */
package com.landeza.btsjungkookhdwallpaper.presentation.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.landeza.btsjungkookhdwallpaper.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds

import ads.AdConfig
import ads.AdManager
import listener.UnityInitListener
import loader.AdLoader
import app.viewmodel.AdsViewModel
import app.viewmodel.PhotoViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checks for an immediate in-app update, then fetches the ad config, initializes the ad networks
 * and opens HomeActivity.
 */
class SplashActivity : AppCompatActivity() {

    private val adsViewModel: AdsViewModel by viewModel()
    private val photoViewModel: PhotoViewModel by viewModel()
    /**
     * Lets onActivityResult recognize the result of the update flow.
     */
    private val updateRequestCode = UPDATE_REQUEST_CODE
    /**
     * Once set, stops later resumes, such as the return from the update screen, from checking
     * again.
     */
    private var updateFlowStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Assigned before initAds can run, since ad loading through AdManager follows from here.
        AdManager.adLoader = AdLoader(this)

        // When launched with "is_update" set to true, all stored photos are deleted before
        // continuing.
        if (intent.getBooleanExtra("is_update", false)) {
            photoViewModel.deleteAll()
        }
        adsViewModel.adsLiveData
            .observe(this, Observer {
                initAds()
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            })
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume until the update flow has been started, so checkAds can be
        // reached more than once. The return from the update flow goes on in onActivityResult.
        if (updateFlowStarted) return
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateFlowStarted = true
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, updateRequestCode)
            } else {
                checkAds()
            }
        }
        // A failed update check still moves on to the ads, so the splash does not stall.
        appUpdateInfoTask.addOnFailureListener {
            checkAds()
        }
    }


    /**
     * An SDK is initialized for each network that is listed and has a non-empty id. Interstitial
     * and native ads are loaded only for networks[0]. For example, with networks ["UNITY",
     * "ADMOB"], Unity is initialized and a Unity interstitial is loaded, but no native ad is
     * loaded.
     */
    private fun initAds() {
        if (AdConfig.startAppId.isNotEmpty() &&
            AdConfig.networks.contains("STARTAPP")) {
            StartAppSDK.init(this, AdConfig.startAppId, false)
        }

        if (AdConfig.unityGameId.isNotEmpty() &&
            AdConfig.networks.contains("UNITY") ) {
            UnityAds.initialize(this, AdConfig.unityGameId, false, UnityInitListener())
        }

        when(AdConfig.networks[0]) {
            "ADMOB" -> {
                if (AdConfig.admobInterstitialId.isNotEmpty()) {
                    AdManager.loadAdmobInterstitial()
                }
            }

            "STARTAPP" -> {
                if (AdConfig.startAppId.isNotEmpty()) {
                    AdManager.loadStartAppInterstitial()
                }
            }

            "UNITY" -> {
                AdManager.loadInterstitial(3, "UNITY")
            }
        }
        // Native ads are loaded only when the first network is ADMOB or STARTAPP and its id is
        // non-empty.
        if (AdConfig.networks[0] == "ADMOB"){
            if (AdConfig.admobNativeId.isNotEmpty()) {
                AdManager.loadAdmobNative()
            }
        } else {
            if (AdConfig.networks[0] == "STARTAPP"){
                if (AdConfig.startAppId.isNotEmpty()) {
                    AdManager.loadStartAppNative()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result, including a cancel, continues to checkAds. The toast only reports that the
        // update was not completed.
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Failed to update application", Toast.LENGTH_SHORT).show()
            }
            checkAds()
        }
    }

    fun checkAds() {
        val url = "https://files.example/ads_jungkook.json"
        if (url.isNotBlank()) {
            adsViewModel.getAds(url)
        } else {
            // Without a config URL, the current AdConfig is used as is and HomeActivity opens
            // after 1500 ms.
            initAds()
            // The delay is posted only when the calling thread has a Looper.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed({
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }, 1500L)
            }
        }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 123
    }
}
