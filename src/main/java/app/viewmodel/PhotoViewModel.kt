package app.viewmodel

import actions.IndexedAction
import actions.SearchPhotosAction
import androidx.lifecycle.o_2
import base.BaseViewModel
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import config.AppSettings
import errors.ViewModelErrorHandler
import java.util.Locale
import observers.ConsumerObserver
import operators.CreateOperator
import operators.ObserveOnOperator
import operators.SubscribeOnOperator
import reactive.StreamSource
import scheduling.SchedulerProvider
import state.Resource
import subscribers.ConsumerSubscriber
import validation.Preconditions

class PhotoViewModel(
    val photoRepository: PhotoRepository,
    val schedulerProvider: SchedulerProvider

) : BaseViewModel() {

    var currentPhoto: Photo? = null

    val photosLiveData = o_2<Resource<List<Photo>>>()
    val secondaryPhotosLiveData = o_2<Resource<List<Photo>>>()

    fun searchPhotos(query: String){
        // The query is lowercased with the default locale. Results arrive on scheduler while the
        // work runs on ioScheduler.
        val photos = photoRepository.getPhoto(
            AppSettings.apiKey,
            query.lowercase(Locale.getDefault())
        )
            .observeOn(schedulerProvider.scheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
        val observer = ConsumerObserver(IndexedAction(1), SearchPhotosAction(this))
        photos.subscribe(observer)
        // Kept in compositeDisposable so this subscription is disposed along with the view model's
        // others.
        compositeDisposable.add(observer)

    }

    fun searchLocalPhotos(query: String){

        // Loading is posted before the query starts, so observers always see it before data or an
        // error.
        photosLiveData.i(Resource.Loading(0))

        val photoFromLocal = photoRepository.getPhotoFromLocal(query.lowercase(Locale.getDefault()))
        // A missing scheduler fails here, before anything is subscribed.
        val scheduler = schedulerProvider.scheduler ?: throw NullPointerException("scheduler is null")
        val bufferSize = StreamSource.bufferSize
        // The observe-on buffer needs a positive size.
        Preconditions.verifyPositive(bufferSize, "bufferSize")
        val observedOn = ObserveOnOperator(photoFromLocal, scheduler, bufferSize)
        val ioScheduler = schedulerProvider.ioScheduler ?: throw NullPointerException("scheduler is null")
        // requests are only scheduled on the io scheduler when the source isn't a create operator
        val subscribedOn = SubscribeOnOperator(observedOn, ioScheduler, (observedOn as Any) !is CreateOperator<*>)
        val subscriber = ConsumerSubscriber(LocalPhotosAction(this, query), ViewModelErrorHandler(this))
        subscribedOn.subscribe(subscriber)
        compositeDisposable.add(subscriber)
    }

    fun fetchPhotos(collectionId: String){
        // Unlike the searches, collectionId is passed as given, without lowercasing.
        val photos = photoRepository.getPhoto(
                AppSettings.apiKey,
                collectionId,
                true
            )
                .observeOn(schedulerProvider.scheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
        val observer = ConsumerObserver(FetchPhotosResultAction(), FetchPhotosErrorAction())
        photos.subscribe(observer)
        compositeDisposable.add(observer)

    }


}
