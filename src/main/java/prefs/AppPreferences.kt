/*
 * Wraps the app_preferences SharedPreferences file, kept apart from AppSettings' app_settings
 * file, and stores one int counter.
 */
package prefs

import android.content.Context

class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** How many wallpapers were set. */
    var parallax: Int
        get() = prefs.getInt("parallax", 0)
        set(value) = prefs.edit().putInt("parallax", value).apply()
}
