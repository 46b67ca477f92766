/*
 * Drives the launch screen, home screen, favourites list and privacy-policy page as Robolectric
 * activities, and checks which activity each action starts. The splash helper builds the launch
 * screen, waits for it to finish and requires that it started the home screen, so every test that
 * calls it also checks that path. Shared state comes from the Koin graph, which provides the photo
 * repository, and from the static ad settings in AdConfig and AdManager, which tests set before
 * they start the activities that read them.
 */
package testing

import ads.AdConfig
import ads.AdManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import com.afollestad.materialdialogs.MaterialDialog
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import com.landeza.btsjungkookhdwallpaper.presentation.main.FavoriteActivity
import com.landeza.btsjungkookhdwallpaper.presentation.main.HomeActivity
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import com.landeza.btsjungkookhdwallpaper.presentation.main.PrivacyPolicyActivity
import com.landeza.btsjungkookhdwallpaper.presentation.main.SplashActivity
import com.startapp.sdk.adsbase.StartAppSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchAndHomeTest {
    /**
     * Looked up from the running Koin context on every access, never kept in a field.
     */
    private val repository get() = GlobalContext.get().get<PhotoRepository>()
    private val photo = Photo("a", "http://x/a.jpg", "/a.jpg", "jk")

    /**
     * Builds and sets up the launch screen, waits with the longer bound of 30 until it is
     * finishing, and asserts that the next activity it started is the home screen.
     */
    private fun splash(intent: Intent = Intent()): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        waitUntil(30) { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        return activity
    }

    @Test
    fun splashOpensHomeWhenTheAdsConfigCannotBeFetched() {
        splash()
    }

    @Test
    fun updateLaunchDeletesStoredPhotosAndFailedUpdateGoesOn() {
        // The repository is cast to SQLiteOpenHelper so a row can be inserted directly, giving the
        // update launch stored data to delete.
        val db = repository as android.database.sqlite.SQLiteOpenHelper
        db.writableDatabase.execSQL("INSERT INTO photo VALUES ('a', 'u', 'p', 'jk')")
        // The is_update extra makes the launch clear stored photos, which is checked by the jk
        // album being empty afterwards.
        splash(Intent().putExtra("is_update", true))
        assertTrue(repository.getPhotoFromLocalSingle("jk").blockingGet().isEmpty())

        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // onActivityResult is protected on Activity, so reflection is used to deliver
        // RESULT_CANCELED for request code 123; the activity must answer with the failure toast.
        val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        method.isAccessible = true
        method.invoke(controller.get(), 123, Activity.RESULT_CANCELED, null)
        assertEquals("Failed to update application", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listedNetworksAreInitialised() {
        // AdConfig is static and is filled before the launch screen starts, so its setup reads
        // these values; the ids given here must reach StartAppSDK.appId and a UNITY log entry.
        AdConfig.networks = listOf("STARTAPP", "UNITY")
        AdConfig.startAppId = "start-id"
        AdConfig.unityGameId = "game-id"
        splash()
        assertEquals("start-id", StartAppSDK.appId)
        assertTrue(ShadowLog.getLogsForTag("UNITY").any { it.msg.contains("game-id") })
    }

    @Test
    fun interstitialRunsTheActionAfterTheAdOrAtOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val ran = mutableListOf<String>()
        // Without an ad the action runs at once; with an ad, AdManager.interstitial gets a close
        // callback and the action runs when that callback fires, which gives the order no ad, ad,
        // after ad.
        home.showInterstitial({ ran.add("no ad") }, false)
        AdManager.interstitial = { _, closed -> ran.add("ad"); closed() }
        home.showInterstitial({ ran.add("after ad") }, true)
        assertEquals(listOf("no ad", "ad", "after ad"), ran)
    }

    @Test
    fun homeBackDialogExitsOrOpensTheStorePage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Back opens a MaterialDialog; its negative button opens the store page for this package,
        // finishes the activity and dismisses the dialog.
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).negativeButton.performClick()
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(home.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A new activity is built because the first one is already finishing; here the positive
        // button only has to finish it.
        val other = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        other.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).positiveButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun homeButtonsOpenFavouritesAndPrivacyPolicy() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.btnFavorite).performClick()
        assertEquals(FavoriteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.requireViewById<View>(R.id.btnPrivacyPolicy).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteTapOpensItsAlbum() {
        // Toggling a photo that is not yet a favourite adds it, so the list has one row; tapping
        // that row must pass the photo and its album value jk as extras.
        repository.toggleFavorite(photo)
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = activity.requireViewById<ListView>(R.id.listFavorite)
        assertEquals(1, list.adapter.count)
        list.performItemClick(null, 0, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, started.component!!.className)
        assertEquals(photo, started.getParcelableExtra<Photo>("photo"))
        assertEquals("jk", started.getStringExtra("album"))
    }

    @Test
    fun privacyPolicyLoadsStepsBackAndShowsProgress() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val web = activity.requireViewById<WebView>(R.id.webView)
        val shadow = shadowOf(web)
        // The page must be loaded with JavaScript and DOM storage both turned on.
        assertEquals("https://studio.example/privacy-policy.html", shadow.lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)

        val bar = activity.requireViewById<View>(R.id.progressBar)
        // Progress below 100 keeps the bar visible, and progress 100 hides it.
        shadow.webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        shadow.webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)

        // shouldOverrideUrlLoading keeps navigation inside the WebView by loading the new page
        // there.
        shadow.webViewClient.shouldOverrideUrlLoading(web, "https://studio.example/terms.html")
        assertEquals("https://studio.example/terms.html", shadow.lastLoadedUrl)

        // While the page has history, the toolbar home item steps back once and does not finish;
        // with no history, back finishes the activity.
        shadow.setCanGoBack(true)
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)
        shadow.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
