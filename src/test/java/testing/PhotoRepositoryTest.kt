/*
 * Tests the photo repository and the view models built on it against album files in a temporary
 * folder, which AppSettings.baseUrl points at. setUp observes PhotoViewModel's photosLiveData and
 * appends every emitted Resource to seen, so tests assert on the order of emissions or on the last
 * one. Other tests check that AdsViewModel copies the first entry of an ads file into AdConfig,
 * and that the scheduler provider runs work both on and off the main thread.
 */
package testing

import androidx.lifecycle.Observer
import app.viewmodel.AdsViewModel
import app.viewmodel.PhotoViewModel
import ads.AdConfig
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import n2.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import scheduling.SchedulerProvider
import state.Resource
import android.os.Looper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoRepositoryTest {
    @get:Rule val folder = TemporaryFolder()
    private val koin get() = GlobalContext.get()
    private val repository get() = koin.get<PhotoRepository>()
    private lateinit var viewModel: PhotoViewModel
    private val seen = mutableListOf<Resource<List<Photo>>>()

    @Before
    fun setUp() {
        // Set before the view model is fetched, so every repository call in the test reads album
        // files from the temporary folder.
        AppSettings.baseUrl = folder.root.toURI().toString()
        AppSettings.username = "user"
        viewModel = koin.get()
        viewModel.photosLiveData.observe(this, Observer { seen.add(it) })
    }

    /**
     * Gives the photo ids of a Success resource and null for any other state or for null, so a
     * wait on a given id list cannot pass on Loading or Error.
     */
    private fun ids(resource: Resource<List<Photo>>?) = (resource as? Resource.Success)?.data?.map { it.photoId }

    @Test
    fun localPhotosAreShownAndFollowChanges() {
        writeAlbum(folder.root, "user", "jk", "a")
        // The album is stored locally first, and the uppercase query JK must still find it; the
        // first emission must be Loading(0).
        repository.getPhoto("user", "jk").blockingGet()
        viewModel.searchLocalPhotos("JK")
        waitUntil { ids(seen.lastOrNull()) == listOf("a") }
        assertEquals(Resource.Loading(0), seen.first())

        // Fetching the album again after another writeAlbum must reach the observer as a new
        // emission that lists a and b.
        writeAlbum(folder.root, "user", "jk", "b")
        repository.getPhoto("user", "jk").blockingGet()
        waitUntil { ids(seen.last()) == listOf("a", "b") }
    }

    @Test
    fun emptyAlbumIsSearchedRemotelyUnderTheLowercasedName() {
        writeAlbum(folder.root, "user", "jk", "a", "b")
        // Nothing is stored locally yet, so the search must fetch the album, and the query Jk has
        // to be looked up as jk.
        viewModel.searchLocalPhotos("Jk")
        waitUntil { ids(seen.lastOrNull()) == listOf("a", "b") }
    }

    @Test
    fun failedSearchPostsError() {
        viewModel.searchLocalPhotos("missing")
        waitUntil { seen.lastOrNull() is Resource.Error }
    }

    @Test
    fun fetchReplacesTheAlbumWhileSearchAdds() {
        writeAlbum(folder.root, "user", "jk", "a")
        // Two searches that differ only in case both add to the jk album, giving two stored rows;
        // fetchPhotos for Jk must then replace only the exact-case Jk album and leave the two jk
        // rows alone.
        viewModel.searchPhotos("JK")
        viewModel.searchPhotos("jk")
        waitUntil { repository.getPhotoFromLocalSingle("jk").blockingGet().size == 2 }

        writeAlbum(folder.root, "user", "Jk", "c")
        viewModel.fetchPhotos("Jk")
        waitUntil { repository.getPhotoFromLocalSingle("Jk").blockingGet().map { it.photoId } == listOf("c") }
        assertEquals(2, repository.getPhotoFromLocalSingle("jk").blockingGet().size)
    }

    @Test
    fun favouritesToggleAndSurviveDeleteAll() {
        val photo = Photo("a", "url", "path", "jk")
        writeAlbum(folder.root, "user", "jk", "a")
        repository.getPhoto("user", "jk").blockingGet()
        // Favourites are kept apart from album rows: deleteAll empties the album but keeps the
        // favourite, and a second fav call on the same photo removes it.
        viewModel.fav(photo, org.robolectric.RuntimeEnvironment.getApplication())
        assertTrue(viewModel.checkFav("a"))

        viewModel.deleteAll()
        assertTrue(repository.getPhotoFromLocalSingle("jk").blockingGet().isEmpty())
        assertEquals(listOf(photo), repository.getFavorites())

        viewModel.fav(photo, org.robolectric.RuntimeEnvironment.getApplication())
        assertFalse(viewModel.checkFav("a"))
    }

    @Test
    fun adsConfigTakesTheFirstEntry() {
        val ads = koin.get<AdsViewModel>()
        // Only the first array entry is applied to AdConfig, and the second entry's networks and
        // ids are ignored.
        val file = File(folder.root, "ads.json").apply {
            writeText("""[{"networks":["STARTAPP","UNITY"],"startAppId":"s1","unityGameId":"u1","admobInterstitialId":"","admobNativeId":""},
                {"networks":["ADMOB"],"startAppId":"s2","unityGameId":"","admobInterstitialId":"i","admobNativeId":"n"}]""")
        }
        ads.getAds(file.toURI().toString())
        waitUntil { ads.adsLiveData.value is Resource.Success }
        assertEquals(listOf("STARTAPP", "UNITY"), AdConfig.networks)
        assertEquals("s1", AdConfig.startAppId)

        // A file that does not exist must end in an Error resource.
        ads.getAds(File(folder.root, "none.json").toURI().toString())
        waitUntil { ads.adsLiveData.value is Resource.Error }
    }

    @Test
    fun schedulersRunOnMainAndOffMain() {
        val provider = koin.get<SchedulerProvider>()
        var mainThread: Thread? = null
        var ioThread: Thread? = null
        // scheduler must run its work on the main looper's thread, and ioScheduler on a different
        // thread.
        provider.scheduler.scheduleDirect { mainThread = Thread.currentThread() }
        provider.ioScheduler.scheduleDirect { ioThread = Thread.currentThread() }
        waitUntil { mainThread != null && ioThread != null }
        assertEquals(Looper.getMainLooper().thread, mainThread)
        assertNotEquals(Looper.getMainLooper().thread, ioThread)
    }
}
