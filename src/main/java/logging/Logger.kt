package logging

import android.util.Log

object Logger {
    /** Writes the message to the Android log at the given priority. */
    fun log(priority: Int, message: String) = Log.println(priority, "Logger", message)
}
