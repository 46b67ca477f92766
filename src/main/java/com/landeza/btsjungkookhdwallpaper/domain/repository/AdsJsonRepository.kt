package com.landeza.btsjungkookhdwallpaper.domain.repository

import app.viewmodel.AdsModel
import io.reactivex.Single

interface AdsJsonRepository {
    /** Reads the JSON array of ads entries at url. */
    fun getAds(url: String): Single<List<AdsModel>>
}
