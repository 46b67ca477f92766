// Stand-in for AndroidX's NotificationCompat.Builder under its shortened names, over the
// framework's Notification.Builder.
package b0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

class m_2(private val context: Context, private val channelId: String) {
    /** Holds the small icon. */
    @JvmField val s = Notification()
    /** Title, text and tap intent. */
    @JvmField var e: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var g: PendingIntent? = null
    private var largeIcon: Bitmap? = null
    private var style: l_2? = null
    private var autoCancel = false
    private var sound: Uri? = null

    fun d(icon: Bitmap?) { largeIcon = icon }
    fun f(style: l_2) { this.style = style }
    fun c(autoCancel: Boolean) { this.autoCancel = autoCancel }
    fun e(sound: Uri?) { this.sound = sound }

    /** build */
    fun a(): Notification {
        val builder = Notification.Builder(context, channelId)
            .setSmallIcon(s.icon)
            .setLargeIcon(largeIcon)
            .setContentTitle(e)
            .setContentText(f)
            .setAutoCancel(autoCancel)
            .setSound(sound)
            .setContentIntent(g)
        style?.let { builder.setStyle(Notification.BigTextStyle().bigText(it.b)) }
        return builder.build()
    }

    companion object {
        /** Cuts a text to the 5120 characters a notification keeps. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
