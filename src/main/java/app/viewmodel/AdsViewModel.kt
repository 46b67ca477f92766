package app.viewmodel

import androidx.lifecycle.o_2
import base.BaseViewModel
import com.landeza.btsjungkookhdwallpaper.domain.repository.AdsJsonRepository
import scheduling.SchedulerProvider
import state.Resource

class AdsViewModel(
    val adsJsonRepository: AdsJsonRepository,
    val schedulerProvider: SchedulerProvider

) : BaseViewModel() {

    /**
     * Built on first access, so nothing is allocated until something reads adsLiveData.
     */
    val adsLiveData: o_2<Resource<List<AdsModel>>> by lazy {
        o_2<Resource<List<AdsModel>>>()
    }


}
