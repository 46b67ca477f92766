/*
 * Covers the photo viewer: paging through an album, saving to Downloads, cropping and setting
 * wallpapers, sharing, fullscreen, favourites and the file targets used after a download. setUp
 * points AppSettings at a temporary folder, writes a two-photo album backed by real PNG images and
 * stores it through the repository, so every test starts with photos a and b. start opens the
 * viewer with the second stored photo as its photo extra and waits until the activity holds both
 * photos. The crop helpers take the uCrop request the activity started and deliver a result back
 * to it.
 */
package testing

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.photoview.actions.PhotoFileTarget
import app.photoview.actions.PhotoFileTargetAlt
import app.photoview.actions.PhotoFileTargetThird
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import com.landeza.btsjungkookhdwallpaper.presentation.main.PhotoViewActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import holder.CurrentPhotoHolder
import java.io.File
import java.time.Duration
import n2.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PhotoViewActivityTest {
    @get:Rule val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = GlobalContext.get().get<PhotoRepository>()
    private lateinit var photos: List<Photo>

    @Before
    fun setUp() {
        // Set before the album is fetched, so the repository reads its files from the temporary
        // folder.
        AppSettings.baseUrl = folder.root.toURI().toString()
        AppSettings.username = "user"
        writeAlbum(folder.root, "user", "jk", "a", "b")
        listOf("a", "b").forEach { image(File(folder.root, "$it.jpg")) }
        photos = repository.getPhoto("user", "jk").blockingGet()
    }

    /**
     * Writes a 4x4 ARGB bitmap as PNG so the file decodes as an image; the .jpg name does not
     * change the stored format.
     */
    private fun image(file: File) = file.outputStream().use {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Tests read activity.photos and CurrentPhotoHolder only after this wait has seen two photos
     * in the activity.
     */
    private fun start(): PhotoViewActivity {
        val intent = Intent(app, PhotoViewActivity::class.java).putExtra("photo", photos[1]).putExtra("album", "jk")
        return Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get().also { activity ->
            waitUntil { activity.photos.size == 2 }
        }
    }

    private fun PhotoViewActivity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * Takes the next activity started for a result, requires it to be UCropActivity, and delivers
     * the given code and data back for that same request intent.
     */
    private fun PhotoViewActivity.cropResult(resultCode: Int, data: Intent) {
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, request.intent.component!!.className)
        shadowOf(this).receiveResult(request.intent, resultCode, data)
    }

    /**
     * Builds a crop result pointing at photo_temp.jpg in the activity's files folder, and writes a
     * real image there first so the activity can decode it.
     */
    private fun cropped(activity: Activity) = Intent().putExtra(UCrop.EXTRA_OUTPUT_URI,
        Uri.fromFile(File(activity.filesDir, "photo_temp.jpg").also { image(it) }))

    @Test
    fun pagerFetchesAnEmptyAlbumAndWarnsWithoutNetwork() {
        // With no active network and an emptied local store, the viewer must show the no-internet
        // toast and still end up with both photos; the first photo must be current in both the
        // holder and the view model.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        repository.deleteAll()
        val activity = start()
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(2, activity.photos.size)
        assertEquals(photos[0], CurrentPhotoHolder.photo)
        assertEquals(photos[0], activity.viewModel.currentPhoto)
    }

    @Test
    fun pagingMakesThePhotoCurrentAndReadsItsFavourite() {
        // Photo b is made a favourite before opening, so moving the pager to index 1 must make it
        // current and set isFavorite.
        repository.toggleFavorite(photos[1])
        val activity = start()
        activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem = 1
        assertEquals(photos[1], CurrentPhotoHolder.photo)
        assertEquals(photos[1], activity.viewModel.currentPhoto)
        assertTrue(activity.isFavorite)
    }

    @Test
    fun eachSaveWritesItsOwnDownloadsRecordAndTellsSoASecondLater() {
        val activity = start()
        // Saving inserts a Downloads record with a .jpg display name and the image/jpeg MIME type;
        // the confirmation toast appears only after the main looper has advanced one second.
        activity.click(R.id.btnSavePhoto)
        val inserts = shadowOf(activity.contentResolver).insertStatements
        waitUntil { inserts.isNotEmpty() }
        val values = inserts[0].contentValues
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, inserts[0].uri)
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"))
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast())

        // A short pause separates the two saves, and each save must write its own record with a
        // different display name.
        Thread.sleep(2)
        activity.click(R.id.btnSavePhoto)
        waitUntil { inserts.size == 2 }
        val names = inserts.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        assertEquals(2, names.toSet().size)
    }

    @Test
    fun croppedPhotoIsSetOnTheChosenScreen() {
        val activity = start()
        // Setting a wallpaper goes through uCrop first; after an OK result a dialog offers the
        // screens, and choosing the lock screen must show the progress toast, then Wallpaper
        // applied, leave parallax at 1 and put a bitmap on the lock screen.
        activity.click(R.id.btnSetWallpaper)
        activity.cropResult(Activity.RESULT_OK, cropped(activity))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getCustomView().requireViewById<View>(R.id.btnSetLockScreen).performClick()
        assertEquals(app.getString(R.string.setting_wallpaper), ShadowToast.getTextOfLatestToast())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wallpaper applied" }
        assertEquals(1, GlobalContext.get().get<AppPreferences>().parallax)
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun cropErrorShowsItsMessage() {
        val activity = start()
        activity.click(R.id.btnSetWallpaper)
        // A uCrop error result carries the exception under EXTRA_ERROR, and its message is shown
        // as the toast.
        activity.cropResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, IllegalStateException("bad crop")))
        assertEquals("bad crop", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun parallaxClearsAndSetsTheWallpaper() {
        val activity = start()
        // The parallax button also crops first, and must then put a bitmap on the system screen.
        activity.click(R.id.btnParallax)
        activity.cropResult(Activity.RESULT_OK, cropped(activity))
        val wallpaper = shadowOf(WallpaperManager.getInstance(app))
        waitUntil { wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
    }

    @Test
    fun shareSendsThePhotoUrl() {
        val activity = start()
        // Share starts a chooser that wraps a text/plain send intent whose text is the current
        // photo's URL, which is photos[0] here.
        activity.click(R.id.btnShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertEquals(photos[0].photoUrl, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun fullscreenShowsTheViewer() {
        val activity = start()
        activity.click(R.id.btnFullscreen)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun favouriteIsAddedRemovedAndShownOnOpening() {
        val activity = start()
        // Adding a favourite shows the save message; a new viewer on the same photo reads the
        // stored favourite and shows the filled icon, and a second tap removes it with the delete
        // message.
        activity.click(R.id.btnFav)
        assertEquals(app.getString(R.string.save_favorite_message), ShadowToast.getTextOfLatestToast())
        val reopened = start()
        assertTrue(reopened.isFavorite)
        assertEquals(R.drawable.ic_favorite,
            shadowOf(reopened.requireViewById<android.widget.ImageView>(R.id.btnFav).drawable).createdFromResId)
        reopened.click(R.id.btnFav)
        assertEquals(app.getString(R.string.delete_favorite_message), ShadowToast.getTextOfLatestToast())
        assertTrue(!repository.isFavorite(photos[0].photoId))
    }

    @Test
    fun downloadedFileTargetsSaveSetAndCrop() {
        val activity = start()
        val file = File(folder.root, "a.jpg")
        // Each target is given a file that is already on disk: the first saves it, the second sets
        // it as wallpaper and the third opens uCrop with it, and each result is awaited before the
        // next step.
        PhotoFileTarget(activity).a(file)
        waitUntil { shadowOf(activity.contentResolver).insertStatements.isNotEmpty() }
        PhotoFileTargetAlt(activity).a(file)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wallpaper applied" }
        PhotoFileTargetThird(activity).a(file)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(UCropActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun failedReviewRequestLeavesNoReviewInfo() {
        val activity = start()
        // A review manager must exist, while reviewInfo stays null.
        assertNotNull(activity.reviewManager)
        assertNull(activity.reviewInfo)
    }
}
