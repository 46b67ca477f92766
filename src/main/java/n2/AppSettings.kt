package n2

import android.content.SharedPreferences

/** The app's stored settings; the Application gives it its SharedPreferences. */
object AppSettings {
    lateinit var prefs: SharedPreferences

    /** The photo API's user whose albums are read. */
    var username: String
        get() = prefs.getString("username", "")!!
        set(value) = prefs.edit().putString("username", value).apply()

    var isSectionMode: Boolean
        get() = prefs.getBoolean("is_section_mode", false)
        set(value) = prefs.edit().putBoolean("is_section_mode", value).apply()

    /** The albums that a photo refresh fetches again. */
    var photoIds: Set<String>
        get() = prefs.getStringSet("photo_ids", emptySet())!!
        set(value) = prefs.edit().putStringSet("photo_ids", value).apply()

    /** Where the photo API is read: baseUrl + user/album.json. */
    var baseUrl: String
        get() = prefs.getString("base_url", "https://files.example/photos/")!!
        set(value) = prefs.edit().putString("base_url", value).apply()
}
