// Stand-in for Glide's RequestManager: loads as a bitmap or as a downloaded file.
package com.bumptech.glide

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File

class RequestManager(private val context: Context) {

    fun asBitmap() = RequestBuilder(context) { stream -> BitmapFactory.decodeStream(stream) }

    fun asFile() = RequestBuilder(context) { stream ->
        File.createTempFile("glide", null, context.cacheDir).also { file ->
            file.outputStream().use { stream.copyTo(it) }
        }
    }

    fun load(url: String?) = asBitmap().load(url)
}
