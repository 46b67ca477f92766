/*
 * Fronts PhotoRepository for photo screens: remote and local searches, collection fetches and
 * favourite toggling. Work is subscribed on the io scheduler and observed on the provider's other
 * scheduler, and every subscription is added to compositeDisposable. Search queries are lowercased
 * with the default locale before they reach the repository. Results and errors go to separate
 * action objects.
 */
package app.viewmodel

import actions.IndexedAction
import actions.SearchPhotosAction
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.photoview.actions.ShowFavoriteAddedFunction
import app.photoview.actions.ShowFavoriteRemovedFunction
import base.BaseViewModel
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import n2.AppSettings
import errors.ViewModelErrorHandler
import java.util.Locale
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.internal.subscribers.LambdaSubscriber
import scheduling.SchedulerProvider
import state.Resource

class PhotoViewModel(
    val photoRepository: PhotoRepository,
    val schedulerProvider: SchedulerProvider

) : BaseViewModel() {

    var currentPhoto: Photo? = null

    val photosLiveData = MutableLiveData<Resource<List<Photo>>>()
    val secondaryPhotosLiveData = MutableLiveData<Resource<List<Photo>>>()

    fun searchPhotos(query: String){
        val photos = photoRepository.getPhoto(
            AppSettings.username,
            query.lowercase(Locale.getDefault())
        )
            .observeOn(schedulerProvider.scheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
        // IndexedAction(1) receives the success value and SearchPhotosAction the error, in the
        // order ConsumerSingleObserver takes them.
        val observer = ConsumerSingleObserver(IndexedAction(1), SearchPhotosAction(this))
        photos.subscribe(observer)
        compositeDisposable.add(observer)

    }

    fun searchLocalPhotos(query: String){

        // Posting Loading first means it is queued before the subscription is even created.
        photosLiveData.postValue(Resource.Loading(0))

        val photoFromLocal = photoRepository.getPhotoFromLocal(query.lowercase(Locale.getDefault()))
        // Builds by hand what observeOn(scheduler) and subscribeOn(ioScheduler) would, keeping
        // their null and positive-buffer checks; a null scheduler throws NullPointerException
        // here.
        val scheduler = schedulerProvider.scheduler ?: throw NullPointerException("scheduler is null")
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val observedOn = FlowableObserveOn(photoFromLocal, scheduler, false, bufferSize)
        val ioScheduler = schedulerProvider.ioScheduler ?: throw NullPointerException("scheduler is null")
        // requests are only scheduled on the io scheduler when the source isn't a create operator
        val subscribedOn = FlowableSubscribeOn(observedOn, ioScheduler, (observedOn as Any) !is FlowableCreate<*>)
        // RequestMax requests Long.MAX_VALUE items up front, EMPTY_ACTION ignores completion, and
        // errors go to ViewModelErrorHandler.
        val subscriber = LambdaSubscriber(LocalPhotosAction(this, query), ViewModelErrorHandler(this), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        subscribedOn.subscribe(subscriber)
        compositeDisposable.add(subscriber)
    }

    fun fetchPhotos(collectionId: String){
        // Unlike the search methods, the collection id is passed without lowercasing, with true as
        // the third argument.
        val photos = photoRepository.getPhoto(
                AppSettings.username,
                collectionId,
                true
            )
                .observeOn(schedulerProvider.scheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
        val observer = ConsumerSingleObserver(FetchPhotosResultAction(), FetchPhotosErrorAction())
        photos.subscribe(observer)
        compositeDisposable.add(observer)

    }

    /** Adds the photo to the favourites or removes it, and shows which on the photo screen. */
    fun fav(photo: Photo, context: Context) {
        // toggleFavorite reports whether the photo ended up added; the toggle happens for any
        // context, but only a PhotoViewActivity gets the on-screen message.
        val added = photoRepository.toggleFavorite(photo)
        if (context is PhotoViewActivity) {
            if (added) ShowFavoriteAddedFunction(context)() else ShowFavoriteRemovedFunction(context)()
        }
    }

    fun checkFav(photoId: String): Boolean = photoRepository.isFavorite(photoId)

    /**
     * Calls the repository directly, with no scheduler or disposable tracking.
     */
    fun deleteAll() = photoRepository.deleteAll()
}
