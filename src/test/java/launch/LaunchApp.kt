package launch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app under Robolectric: SplashActivity, or the activity named by -Dlaunch=<class>,
 * then every activity it starts in turn, and prints the screen that shows and its visible texts.
 * Not a test (surefire's default includes skip it): run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val name = System.getProperty("launch")?.takeIf { it.isNotBlank() }
            ?: "com.landeza.btsjungkookhdwallpaper.presentation.main.SplashActivity"
        @Suppress("UNCHECKED_CAST")
        var controller: ActivityController<out Activity> =
            Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup()
        // Follows each activity that the current one starts, until none starts for five seconds.
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(controller.get()).nextStartedActivity
            if (next?.component == null) {
                Thread.sleep(100)
                continue
            }
            println("${controller.get().javaClass.simpleName} started ${next.component!!.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            quietSince = System.currentTimeMillis()
        }
        val activity = controller.get()
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
