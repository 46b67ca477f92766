package actions

import com.landeza.btsjungkookhdwallpaper.domain.Photo
import io.reactivex.functions.Consumer

/** The searched photos reach the screen through the stored album's stream, so nothing is done here. */
class IndexedAction(val index: Int) : Consumer<List<Photo>> {
    override fun accept(photos: List<Photo>) {}
}
