// Stand-in for Glide's entry point: with(context) gives a RequestManager.
package com.bumptech.glide

import android.content.Context

object Glide {
    @JvmStatic
    fun with(context: Context) = RequestManager(context)
}
