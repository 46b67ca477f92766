/*
 * Reads the ads config, a JSON array of entries at a URL, into AdsModel values.
 */
package com.landeza.btsjungkookhdwallpaper.data

import app.viewmodel.AdsModel
import com.landeza.btsjungkookhdwallpaper.domain.repository.AdsJsonRepository
import io.reactivex.Single
import org.json.JSONArray
import java.net.URL

class AdsJsonRepositoryImpl : AdsJsonRepository {
    /**
     * fromCallable delays the blocking URL read until subscription, and any IO or JSON exception
     * becomes the Single's error.
     */
    override fun getAds(url: String): Single<List<AdsModel>> = Single.fromCallable {
        val json = JSONArray(URL(url).readText())
        (0 until json.length()).map { i ->
            val item = json.getJSONObject(i)
            // networks is required and getJSONArray throws without it; the id fields use optString
            // and do not throw when absent.
            val networks = item.getJSONArray("networks")
            AdsModel(
                (0 until networks.length()).map { networks.getString(it) },
                item.optString("startAppId"),
                item.optString("unityGameId"),
                item.optString("admobInterstitialId"),
                item.optString("admobNativeId")
            )
        }
    }
}
