/*
 * A photo page made through newInstance, which stores the Photo in the arguments. onCreateView
 * reads it back, and Glide loads its path into a centre-cropped ImageView.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.landeza.btsjungkookhdwallpaper.domain.Photo

/** One page of the photo screen: the photo's image. */
class PhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // photo is null when the fragment was built without newInstance; its null id and path are
        // then passed on as they are.
        val photo = arguments?.getParcelable<Photo>("photo")
        return ImageView(requireContext()).also { image ->
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.contentDescription = photo?.photoId
            Glide.with(requireContext()).load(photo?.path).into(image)
        }
    }

    companion object {
        /**
         * The arguments Bundle is kept when the system recreates the fragment, whereas constructor
         * parameters are lost.
         */
        fun newInstance(photo: Photo) = PhotoFragment().apply {
            arguments = Bundle().apply { putParcelable("photo", photo) }
        }
    }
}
