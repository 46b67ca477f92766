// Stand-in for uCrop's crop screen: it keeps the whole image, writing the source to the
// destination off the main thread, and returns RESULT_OK with the destination, or
// UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.net.URL

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        Thread {
            val result = try {
                val input = if (source?.scheme == "http" || source?.scheme == "https") URL(source.toString()).openStream()
                    else contentResolver.openInputStream(source!!)!!
                input.use { contentResolver.openOutputStream(destination!!)!!.use { out -> it.copyTo(out) } }
                RESULT_OK to Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination)
            } catch (e: Exception) {
                UCrop.RESULT_ERROR to Intent().putExtra(UCrop.EXTRA_ERROR, e)
            }
            runOnUiThread {
                setResult(result.first, result.second)
                finish()
            }
        }.start()
    }
}
