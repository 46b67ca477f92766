/*
 * Exercises small helper functions under Robolectric: hex-digit parsing, key and value joining,
 * theme text brightness, dialog button text, ad debug logging, array building from collections,
 * font lookup, ad-response waiting, named-function calls and an inclusive integer range. Each test
 * builds its own inputs and checks either the returned values or side effects on static fields and
 * the log. Static fields such as h90.c and lt1.responses are written by the tests themselves, so a
 * test sets them before it relies on them.
 */
package testing

import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import app.ranges.IntRange
import app.utils.AppUtils
import app.utils.AppUtils.Companion.isPrimaryTextDark
import app.utils.AppUtils.Companion.joinKeyValue
import app.utils.AppUtils.Companion.joinKeyValueTriple
import app.utils.AppUtils.Companion.parseHexDigit
import app.utils.AppUtils.Companion.setButtonText
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.ads.h90
import com.google.android.gms.internal.ads.ht1
import com.google.android.gms.internal.ads.lt1
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.landeza.btsjungkookhdwallpaper.R
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import r6.a0_2
import resources.ResourceUtils
import tasks.TaskResult

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * Declared with a getter, so each access asks Robolectric for the application of the current
     * test rather than caching one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Reports a size that differs from what it iterates. */
    private class Misreported(private val items: List<String>, override val size: Int) : AbstractCollection<String>() {
        override fun iterator() = items.iterator()
    }

    /**
     * Builds a TaskResult stub whose success depends only on error being null; getResult uses !!,
     * so calling it on a stub built with a null result throws NullPointerException.
     */
    private fun task(result: Bundle?, error: Exception?) = object : TaskResult<Bundle> {
        override fun isSuccessful() = error == null
        override fun getResult() = result!!
        override fun getException() = error
    }

    @Test
    fun appUtilsRules() {
        // Digits map to their value, and both lowercase and uppercase letters a to f map to 10 to
        // 15, so 'f' and 'F' both give 15; any other character, such as 'g', is rejected with
        // IllegalArgumentException.
        assertEquals(listOf(0, 9, 10, 15, 15), listOf('0', '9', 'a', 'f', 'F').map { it.parseHexDigit() })
        assertThrows(IllegalArgumentException::class.java) { 'g'.parseHexDigit() }
        // joinKeyValue puts a single colon between key and value, and the triple form adds a
        // second colon before the extra value.
        assertEquals("k:v", "k".joinKeyValue("v"))
        assertEquals("k:a:b", "k".joinKeyValueTriple("a", "b"))
        // The light Material theme must report dark primary text and the dark Material theme must
        // not, so the result depends on the theme of the wrapper that is passed in.
        assertTrue(ContextThemeWrapper(app, android.R.style.Theme_Material_Light).isPrimaryTextDark())
        assertFalse(ContextThemeWrapper(app, android.R.style.Theme_Material).isPrimaryTextDark())

        val bundle = Bundle()
        // then hands back the successful task's own Bundle instance, while a failed task becomes
        // an IOException with the message SERVICE_NOT_AVAILABLE whatever the original exception
        // was.
        assertSame(bundle, AppUtils.INSTANCE.then(task(bundle, null)))
        val failure = assertThrows(IOException::class.java) { AppUtils.INSTANCE.then(task(null, IllegalStateException())) }
        assertEquals("SERVICE_NOT_AVAILABLE", failure.message)
        // get() on the shared instance must return false, and onLog must write the message under
        // the Logger tag with a UNITY: prefix.
        assertEquals(false, AppUtils.INSTANCE.get())
        AppUtils.INSTANCE.onLog("x")
        assertTrue(ShadowLog.getLogsForTag("Logger").any { it.msg == "UNITY: x" })
    }

    @Test
    fun buttonTextShowsOrHides() {
        val dialog = MaterialDialog(app)
        val button = dialog.positiveButton.also { LinearLayout(app).addView(it) }
        dialog.setButtonText(button, R.string.exit, typeface = null)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(app.getString(R.string.exit), button.text.toString())
        dialog.setButtonText(button, null, null, 0, null)
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun adDebugLoggingIsUpdatedOnlyWithDeveloperSettings() {
        // Resets the static flag first, so the check after the call does not depend on an earlier
        // test.
        h90.c = false
        AppUtils.updateAdDebugLogging(app)
        // Gives any asynchronous update time to run; with developer settings off, the flag must
        // still be false afterwards.
        Thread.sleep(200)
        assertFalse(h90.c)
        // Turning on DEVELOPMENT_SETTINGS_ENABLED makes the second call set the flag, which is
        // then awaited rather than checked only once.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        AppUtils.updateAdDebugLogging(app)
        waitUntil { h90.c }
    }

    @Test
    fun arraysAreCopiedWhenSizeAndIterationDisagree() {
        // An empty collection yields the shared EMPTY array itself, not a new zero-length array.
        assertSame(ResourceUtils.EMPTY, ResourceUtils.toArray(emptyList<Any>()))
        // The result follows iteration, not size: a reported size of 2 with three items still
        // gives all three, and a reported size of 3 with one item gives an array of exactly one.
        assertArrayEquals(arrayOf("a", "b", "c"), ResourceUtils.toArray(Misreported(listOf("a", "b", "c"), 2)))
        assertArrayEquals(arrayOf("a"), ResourceUtils.toArray(Misreported(listOf("a"), 3)))

        // When the given array is longer than the collection, the items are copied to the front
        // and the slot right after them is set to null, while later slots keep their old values;
        // one item into four slots gives a, null, x, x.
        val given = arrayOf<Any?>("x", "x", "x", "x")
        assertArrayEquals(arrayOf("a", null, "x", "x"), ResourceUtils.toTypedArray(listOf("a"), given))
        // A zero-length String array cast to Array<Any?> is too small for three items, so it must
        // be replaced by a new array that holds all three and keeps String as its component type.
        @Suppress("UNCHECKED_CAST")
        val grown = ResourceUtils.toTypedArray(Misreported(listOf("a", "b", "c"), 2), arrayOf<String>() as Array<Any?>)
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
        assertEquals(String::class.java, grown.javaClass.componentType)
    }

    @Test
    fun fontsResolveThroughTheTheme() {
        val dialog = MaterialDialog(app)
        // A null attribute is rejected, while an attribute that the dialog's theme does not
        // resolve to a font yields null.
        assertThrows(IllegalArgumentException::class.java) { ResourceUtils.loadFont(dialog, null) }
        assertNull(ResourceUtils.loadFont(dialog, android.R.attr.fontFamily))
    }

    @Test
    fun adResponseIsAwaitedWithAFallback() {
        val logger = ht1()
        val answer = mu1(null, 1, 7)
        lt1.responses.add(answer)
        // The queued answer must come back as the same instance; ht1.e must then read 3, and after
        // a second queued answer it must read 2.
        assertSame(answer, ResourceUtils.awaitAdResponse(app, 1, "a", "b", logger))
        assertEquals(3, ht1.e)
        lt1.responses.add(mu1(null, 1, 4))
        ResourceUtils.awaitAdResponse(app, 1, "a", "b", logger)
        assertEquals(2, ht1.e)

        // The call is made with the current thread interrupted and must still return a response,
        // whose c is 1; the logger's event list over all three calls must equal these four codes
        // in this order.
        Thread.currentThread().interrupt()
        val fallback = ResourceUtils.awaitAdResponse(app, 1, "a", "b", logger)
        assertEquals(1, fallback.c)
        assertEquals(listOf(3004, 3004, 2009, 3004), logger.events)
    }

    @Test
    fun namedFunctionsAreInvoked() {
        val result = p_2("called")
        // The target map holds one function entry and one plain value entry; calling the function
        // by name passes the scope and arguments through and returns its result instance.
        val target = l_2(mapOf("run" to object : j_2("run") {
            override fun a(scope: a0_2, args: List<p_2>) = result
        }, "name" to p_2("x")))
        assertSame(result, ResourceUtils.invokeFunction(target, t_2("run"), a0_2(), arrayListOf()))
        // hasOwnProperty works without a map entry of that name: it gives p_2.H0 for a key present
        // in the map and p_2.I0 for an absent one.
        assertSame(p_2.H0, ResourceUtils.invokeFunction(target, t_2("hasOwnProperty"), a0_2(), arrayListOf(p_2("name"))))
        assertSame(p_2.I0, ResourceUtils.invokeFunction(target, t_2("hasOwnProperty"), a0_2(), arrayListOf(p_2("other"))))
        // Calling a name that maps to a plain value, or a name missing from the map, throws
        // IllegalArgumentException in both cases.
        assertThrows(IllegalArgumentException::class.java) { ResourceUtils.invokeFunction(target, t_2("name"), a0_2(), arrayListOf()) }
        assertThrows(IllegalArgumentException::class.java) { ResourceUtils.invokeFunction(target, t_2("other"), a0_2(), arrayListOf()) }
        // measureTime returns a pair whose first element is the block's result, and createMap must
        // build a TreeMap.
        assertEquals(42, ResourceUtils.measureTime { 42 }.first)
        assertTrue(ResourceUtils.INSTANCE.createMap() is java.util.TreeMap<*, *>)
    }

    @Test
    fun rangesIterateAndCompare() {
        // IntRange includes both ends, so 1..3 lists 1, 2 and 3, and toString uses the same 1..3
        // form.
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        // A start above the end gives a range that is empty and iterates nothing; with bounds 5
        // and 1 it still equals EMPTY and hashes to -1.
        assertTrue(IntRange(5, 1).isEmpty() && IntRange(5, 1).toList().isEmpty())
        assertEquals(IntRange(5, 1), IntRange.EMPTY)
        assertEquals(-1, IntRange(5, 1).hashCode())
        assertEquals(IntRange(1, 3), IntRange(1, 3))
        assertEquals("1..3", IntRange(1, 3).toString())
    }
}
