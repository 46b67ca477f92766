/*
 * Tests the push-message service and the update service through Robolectric service controllers.
 * push starts the messaging service with the data pairs as intent extras and returns the newest
 * posted notification, so each push test checks the notification, the intent a tap on it would
 * send, and the AppSettings values left afterwards. The refresh test stores an album, rewrites its
 * files and starts the update service, which must run in the foreground and fetch the stored
 * albums again.
 */
package testing

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import com.landeza.btsjungkookhdwallpaper.presentation.main.SplashActivity
import com.landeza.btsjungkookhdwallpaper.service.MyFirebaseMessagingService
import com.landeza.btsjungkookhdwallpaper.service.UpdateDataService
import n2.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @get:Rule val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun push(vararg data: Pair<String, String>): Notification {
        val intent = Intent(app, MyFirebaseMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Starting once with id 1 after create handles the message once, and the last posted
        // notification is taken to be the one for this message.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        return notifications.allNotifications.last()
    }

    @Test
    fun pushMessageIsNotifiedAndUpdatesSettings() {
        // With moreapp set to no, a tap opens the launch screen with is_update true; username and
        // section mode are taken from the message, and no service is started.
        val notification = push("title" to "Hello", "body" to "New photos", "username" to "bob",
            "is_section_mode" to "yes", "update" to "yes", "moreapp" to "no")
        assertEquals(app.getString(R.string.app_notification_channel_id), notification.channelId)
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New photos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("New photos", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("is_update", false))
        assertNull(shadowOf(app).nextStartedService)
        assertEquals("bob", AppSettings.username)
        assertTrue(AppSettings.isSectionMode)
    }

    @Test
    fun moreAppOpensItsLinkAndAMissingUsernameIsKept() {
        // The values set here show what a message without username or is_section_mode does: the
        // username is kept but section mode turns off, and the moreapp link turns the tap into a
        // view intent for that link.
        AppSettings.username = "bob"
        AppSettings.isSectionMode = true
        val notification = push("title" to "More", "body" to "Try it", "moreapp" to "https://store.example/app")
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("https://store.example/app", tap.dataString)
        assertEquals("bob", AppSettings.username)
        assertFalse(AppSettings.isSectionMode)
    }

    @Test
    fun refreshFetchesStoredAlbumsAgain() {
        val repository = GlobalContext.get().get<PhotoRepository>()
        AppSettings.baseUrl = folder.root.toURI().toString()
        AppSettings.username = "user"
        // The stored ids hold an uppercase JK and an album that has no files; the refresh must
        // replace jk with the rewritten photos b and c and leave other empty.
        AppSettings.photoIds = setOf("JK", "other")
        writeAlbum(folder.root, "user", "jk", "a")
        repository.getPhoto("user", "jk").blockingGet()
        writeAlbum(folder.root, "user", "jk", "b", "c")

        val controller = Robolectric.buildService(UpdateDataService::class.java).create()
        // Creating the service is enough to start it in the foreground with the app name as title
        // and the update text.
        val foreground = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.app_name), foreground.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.update_photo), foreground.extras.getString(Notification.EXTRA_TEXT))

        controller.startCommand(0, 1)
        waitUntil { repository.getPhotoFromLocalSingle("jk").blockingGet().map { it.photoId } == listOf("b", "c") }
        assertTrue(repository.getPhotoFromLocalSingle("other").blockingGet().isEmpty())
        // After destroy the service's disposables must be empty, and binding must throw
        // UnsupportedOperationException.
        controller.destroy()
        assertEquals(0, controller.get().disposables.size())
        assertThrows(UnsupportedOperationException::class.java) { controller.get().onBind(null) }
    }
}
