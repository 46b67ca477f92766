package testing

import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, waiting for work on other threads; fails after the given seconds. */
fun waitUntil(seconds: Long = 5, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("condition not met in $seconds s")
        Thread.sleep(10)
    }
}

/** Writes an album of the photo API into dir, one photo per id, and returns its file. */
fun writeAlbum(dir: File, user: String, album: String, vararg ids: String): File =
    File(dir, "$user/$album.json").apply {
        parentFile!!.mkdirs()
        writeText(ids.joinToString(",", "[", "]") {
            """{"photoId":"$it","photoUrl":"file:${dir.path}/$it.jpg","path":"${dir.path}/$it.jpg"}"""
        })
    }
