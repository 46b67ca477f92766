package actions

import app.viewmodel.PhotoViewModel
import io.reactivex.functions.Consumer
import state.Resource

class SearchPhotosAction(private val viewModel: PhotoViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) = viewModel.photosLiveData.postValue(Resource.Error(error))
}
