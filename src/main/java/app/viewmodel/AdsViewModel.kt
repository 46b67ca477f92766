/*
 * Loads the ads configuration list from the repository on the io scheduler, copies the first
 * entry's network and ad ids into the shared AdConfig, and publishes the outcome through
 * adsLiveData as a Resource.
 */
package app.viewmodel

import ads.AdConfig
import androidx.lifecycle.MutableLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import base.BaseViewModel
import com.landeza.btsjungkookhdwallpaper.domain.repository.AdsJsonRepository
import scheduling.SchedulerProvider
import state.Resource

class AdsViewModel(
    val adsJsonRepository: AdsJsonRepository,
    val schedulerProvider: SchedulerProvider

) : BaseViewModel() {

    val adsLiveData: MutableLiveData<Resource<List<AdsModel>>> by lazy {
        MutableLiveData<Resource<List<AdsModel>>>()
    }

    /** Reads the ads config at url; its first entry goes to AdConfig. */
    fun getAds(url: String) {
        val observer = ConsumerSingleObserver<List<AdsModel>>({ ads ->
            ads.firstOrNull()?.let {
                AdConfig.networks = it.networks
                AdConfig.startAppId = it.startAppId
                AdConfig.unityGameId = it.unityGameId
                AdConfig.admobInterstitialId = it.admobInterstitialId
                AdConfig.admobNativeId = it.admobNativeId
            }
            // postValue is needed because no observeOn is applied, so this callback can run on an
            // io thread; an empty list leaves AdConfig untouched but still posts Success.
            adsLiveData.postValue(Resource.Success(ads))
        }, { adsLiveData.postValue(Resource.Error(it)) })
        adsJsonRepository.getAds(url)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(observer)
        compositeDisposable.add(observer)
    }
}
