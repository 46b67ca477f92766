// Stand-in for uCrop's UCrop: starts the crop screen (UCropActivity) for a source and a
// destination URI and reads its result.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yalantis.ucrop.model.AspectRatio

/**
 * Unlike uCrop, which passes all options to its crop screen, start here sends only the default
 * ratio index, so the ratio list set in Options never reaches the intent.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Options()

    fun withOptions(options: Options): UCrop = apply { this.options = options }

    fun start(activity: Activity) {
        activity.startActivityForResult(Intent(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, options.selectedRatio), REQUEST_CROP)
    }

    class Options {
        internal var selectedRatio = 0
        internal var ratios: List<AspectRatio> = emptyList()

        fun setAspectRatioOptions(selectedByDefault: Int, vararg aspectRatios: AspectRatio) {
            selectedRatio = selectedByDefault
            ratios = aspectRatios.toList()
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = "com.yalantis.ucrop.AspectRatioSelectedByDefault"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
