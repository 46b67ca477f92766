/*
 * Groups unrelated helpers behind one class that holds no state. Instances act as a log listener,
 * a task continuation that unwraps a Bundle or fails with IOException, and a flag supplier. The
 * companion holds shared constants and extension helpers for text colour, string keys, hex digits
 * and dialog buttons, plus a routine that may start an ad debug-logging update. No method depends
 * on another or on call order.
 */
package app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import ads.DebugLogUpdater
import callbacks.ResultHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.landeza.btsjungkookhdwallpaper.R
import com.google.android.gms.internal.ads.h90
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.ads.ur
import com.google.android.gms.internal.ads.y22
import com.google.android.gms.internal.measurement.la_2
import java.io.IOException
import logging.LogListener
import logging.Logger
import measurement.FlagSupplier
import tasks.TaskContinuation
import tasks.TaskResult
import theme.ColorResolver

class AppUtils() : LogListener, ResultHandler, FlagSupplier, TaskContinuation<Bundle, Bundle> {

    /**
     * The variant argument is ignored, so this builds the same object as the primary constructor.
     */
    constructor(variant: Int) : this()

    override fun onLog(message: String) {
        Logger.log(Log.INFO, "UNITY: $message")
    }

    @Throws(IOException::class)
    override fun then(task: TaskResult<Bundle>): Bundle {
        // 1) success path → just return
        if (task.isSuccessful()) {
            return task.getResult()
        }

        // 2) only log when you want debug info
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ${task.getException()}")
        }

        // 3) turn any failure into an IOException
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }

    override fun get(): Any? {
        return la_2.b.zza().j0()
    }

    companion object {
        @JvmField
        val HEX_DIGITS = "0123456789abcdef".toCharArray()
        /**
         * Styled-attribute ids; any TypedArray obtained with this array holds values at these same
         * indices, so the order matters.
         */
        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
        )
        /**
         * Each of these fields is a separate instance, but since AppUtils holds no state they
         * behave the same.
         */
        @JvmField
        val VARIANT_INSTANCE = AppUtils(0)
        @JvmField
        val INSTANCE = AppUtils()
        @JvmField
        val DEFAULT_INSTANCE = AppUtils()
        @JvmField
        val SHARED_INSTANCE = AppUtils()

        @JvmStatic
        fun Context.isPrimaryTextDark() : Boolean {
            // Resolves the theme's primary text colour; a result of 0 is treated as unknown and
            // reported as not dark.
            val textColorPrimary = ColorResolver.resolveColor(this, null, android.R.attr.textColorPrimary)
            if (textColorPrimary==0){
                return false
            }else{
                // Weights red, green and blue by the standard luma factors: white gives 0, black
                // gives 1, and grey 128 gives about 0.498, so it is not dark.
                val darkness = 1 - (0.299 * Color.red(textColorPrimary) + 0.587 * Color.green(
                    textColorPrimary) + 0.114 * Color.blue(textColorPrimary)) / 255;
                return darkness >= 0.5
        }
        }
        @JvmStatic
        fun String.joinKeyValue(value: String?) :String{
            // A null value is written as the text null, so "id".joinKeyValue(null) gives
            // "id:null".
            return "$this:$value"
        }
        @JvmStatic
        fun String.joinKeyValueTriple(key1: String?, key2: String?) :String{
            return "$this:$key1:$key2"
        }
        @JvmStatic
        fun Char.parseHexDigit() :Int{
            // Accepts either case, so 'c' and 'C' both give 12; anything outside 0-9, a-f and A-F
            // throws IllegalArgumentException.
            return when (this) {
                in  '0'..'9' -> this - '0'
                in  'a'..'f' -> this - 'a' + 10
                in  'A'..'F' -> this - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $this")
            }
        }

        @JvmStatic
        fun MaterialDialog.setButtonText(actionButton: DialogActionButton, stringRes: Int? = null, text: CharSequence? = null, defaultText: Int = 0, typeface: Typeface?){
            var text = text
            val context = this.context
            // Explicit text wins; otherwise stringRes, or defaultText when stringRes is null, is
            // loaded, and resource id 0 means no text.
            if (text == null) {
                val resRef = if (stringRes != null) stringRes else defaultText
                text =
                    if (resRef == 0) null else context.resources.getText(resRef)
            }
            if (text != null) {
                (actionButton.parent as View).visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                actionButton.text = text
                if (typeface != null) {
                    actionButton.typeface = typeface
                }
            } else {
                // Only the button is hidden; its parent keeps whatever visibility it had.
                actionButton.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // Stays false unless ur.a.d() returns true and the device's developer settings are on;
            // an exception while reading the setting goes to i90.h and counts as off.
            var debugSettingEnabled = false
            if (ur.a.d() as Boolean) {
                try {
                    val resolver = context.getContentResolver()
                    if (Settings.Global.getInt(
                            resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                        ) != 0
                    ) {
                        debugSettingEnabled = true
                    }
                } catch (t: Exception) {
                    i90.h("Fail to determine debug setting.", t)
                }
            }
            if (!debugSettingEnabled) {
                return
            }
            val isAdDebugLogEnabled: Boolean
            // Reads h90.c while holding h90.b; if it is already true, the method returns without
            // starting an update.
            synchronized(h90.b) { isAdDebugLogEnabled = h90.c }
            if (isAdDebugLogEnabled) {
                return
            }
            // Starts the update and hands its future to y22.g together with a label naming this
            // step.
            val future = DebugLogUpdater(context).update()
            i90.f("Updating ad debug logging enablement.")
            y22.g(future, "AdDebugLogUpdater.updateEnablement")
        }
    }
}
