/*
 * Each function copies the context's display metrics into the caller's DisplayMetrics, overwriting
 * it, and returns one dimension in pixels.
 */
package utils

import android.content.Context
import android.util.DisplayMetrics

fun getScreenWidth(metrics: DisplayMetrics, context: Context): Int {
    metrics.setTo(context.resources.displayMetrics)
    return metrics.widthPixels
}

fun getScreenHeight(metrics: DisplayMetrics, context: Context): Int {
    metrics.setTo(context.resources.displayMetrics)
    return metrics.heightPixels
}
