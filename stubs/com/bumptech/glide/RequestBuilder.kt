// Stand-in for Glide's RequestBuilder: reads an http(s), file: or plain-path source off the main
// thread, decodes it and hands the result to the target on the main thread.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.net.URL

class RequestBuilder<T>(private val context: Context, private val decode: (InputStream) -> T) {
    private var url: String? = null

    fun load(url: String?): RequestBuilder<T> = apply { this.url = url }

    fun into(target: a4.c_2<T>) {
        val source = url ?: return
        Schedulers.io().scheduleDirect {
            try {
                val stream = if (source.contains("://")) URL(source).openStream() else File(source).inputStream()
                val resource = stream.use(decode)
                Handler(Looper.getMainLooper()).post { target.a(resource) }
            } catch (e: Exception) {
                Log.w("Glide", "Load failed for $source", e)
            }
        }
    }

    fun into(view: ImageView) = into(object : a4.c_2<T>() {
        override fun a(resource: T) {
            if (resource is Bitmap) view.setImageBitmap(resource)
        }

        override fun h(placeholder: android.graphics.drawable.Drawable?) = view.setImageDrawable(placeholder)
    })
}
