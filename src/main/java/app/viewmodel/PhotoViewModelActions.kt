package app.viewmodel

import com.landeza.btsjungkookhdwallpaper.domain.Photo
import io.reactivex.functions.Consumer
import state.Resource

/** Posts the album's stored photos, or searches the album remotely when none is stored. */
class LocalPhotosAction(private val viewModel: PhotoViewModel, private val query: String) : Consumer<List<Photo>> {
    override fun accept(photos: List<Photo>) {
        if (photos.isEmpty()) {
            viewModel.searchPhotos(query)
        } else {
            viewModel.photosLiveData.postValue(Resource.Success(photos))
        }
    }
}

/** The fetched photos are stored by the repository; nothing else is done with them. */
class FetchPhotosResultAction : Consumer<List<Photo>> {
    override fun accept(photos: List<Photo>) {}
}

typealias FetchPhotosErrorAction = errors.HandleError
