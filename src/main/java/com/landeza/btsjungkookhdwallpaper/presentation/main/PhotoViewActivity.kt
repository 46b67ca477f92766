/*
 * Shows one album's photos in a swipeable pager and lets the user save, share, favorite, view full
 * screen, or crop a photo and apply it as wallpaper. onCreate takes the starting photo, wires the
 * buttons and asks PhotoViewModel for the album's photos. The view model's two LiveData streams
 * fill the shared photos list that PhotoPagerAdapter reads. Both wallpaper buttons start a UCrop
 * session, and onActivityResult picks the branch by clearBeforeSet: a screen-choice dialog leading
 * to setWallpaper, or an interstitial that clears the wallpaper first. Wallpaper writes run as
 * RxJava Singles on the io scheduler, and their observers are collected in disposables, which is
 * cleared in onDestroy.
 */
package com.landeza.btsjungkookhdwallpaper.presentation.main

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.landeza.btsjungkookhdwallpaper.R
import app.photoview.actions.PageChangeListener
import app.photoview.actions.SaveBitmapTarget
import app.photoview.actions.ShowImageViewerAction
import app.photoview.actions.ShowMessageAction
import com.bumptech.glide.Glide
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import state.Resource
import com.landeza.btsjungkookhdwallpaper.domain.Photo
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import callback.UiAction
import base.BaseActivity
import cache.PhotoCache
import errors.HandleError
import fragment.PhotoFragment
import prefs.AppPreferences
import utils.getScreenHeight
import utils.getScreenWidth
import app.viewmodel.PhotoViewModel

import kotlinx.android.synthetic.main.activity_photo_view.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

class PhotoViewActivity : BaseActivity() {

    val viewModel: PhotoViewModel by viewModel()
    private val prefs: AppPreferences by inject()

    private var isParallax = false
    var album: String? = null
    /**
     * Set before the crop starts and read only when the crop result returns, so it has to keep its
     * value across the trip to the UCrop activity.
     */
    private var clearBeforeSet = false
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    /**
     * Backing list for PhotoPagerAdapter. A primary result replaces its contents, and a secondary
     * result is appended to it.
     */
    val photos: ArrayList<Photo> = arrayListOf()

    /**
     * Holds the observers of the background wallpaper writes so that onDestroy can drop them.
     */
    val disposables = CompositeDisposable()
    var isFavorite = false

    override fun getLayoutId(): Int = R.layout.activity_photo_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A photo held in PhotoCache wins over the "photo" extra. If neither is present,
        // viewModel.currentPhoto stays null and the save, wallpaper and favorite actions do nothing.
        val p = PhotoCache.photo ?: intent.getParcelableExtra<Photo>("photo")
        viewModel.currentPhoto = p
        album = intent.getStringExtra("album")

        btnBack.setOnClickListener {
            onBackPressed()
        }
        // Glide decodes the photo path into a Bitmap and hands it to SaveBitmapTarget, which does
        // the saving.
        btnSavePhoto.setOnClickListener {
            viewModel.currentPhoto?.let { Glide.with(this).asBitmap().load(it.path).into(SaveBitmapTarget(this)) }
        }
        btnSetWallpaper.setOnClickListener {
            isParallax = false
            clearBeforeSet = false
            viewModel.currentPhoto?.let { startCrop(Uri.parse(it.photoUrl)) }
        }
        btnParallax.setOnClickListener {
            // clearBeforeSet sends the crop result down the branch that shows an interstitial and
            // clears the current wallpaper first. That branch's action and the set-wallpaper button
            // reset it to false.
            isParallax = true
            clearBeforeSet = true
            viewModel.currentPhoto?.let { startCrop(Uri.parse(it.photoUrl)) }
        }
        // Shares the photo URL as plain text. With no current photo, the extra is null.
        btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.currentPhoto?.photoUrl)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        }
        btnFullscreen.setOnClickListener {
            ShowImageViewerAction(this).perform()
        }
        viewModel.photosLiveData
            .observe(
                this,
                Observer { list ->
                    if (list !is Resource.Success) return@Observer
                    // Only a Success result gets here. The list is replaced in place, and a new
                    // adapter is attached so the pager rebuilds its pages from the refreshed list.
                    photos.clear()
                    photos.addAll(list.data)
                    viewPager.adapter = PhotoPagerAdapter(this)
                }
            )

        viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        // The "album" extra is required: without it the !! throws and the activity fails to start.
        viewModel.searchLocalPhotos(album!!)
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network only triggers the warning, and loading still goes on.
        if (cm.activeNetworkInfo == null){
            Snackbar.make(viewPager, getString(R.string.no_internet),
                Snackbar.LENGTH_LONG
            ).show()
        }
        viewModel.secondaryPhotosLiveData
            .observe(this, Observer { list ->
                if (list is Resource.Success) photos.addAll(list.data)
                viewPager.adapter?.notifyDataSetChanged()
            })
        // Sets the heart icon for the starting photo only.
        viewModel.currentPhoto?.let { checkFavorite(photoId = it.photoId) }
        btnFav.setOnClickListener {
            viewModel.currentPhoto?.let {
                viewModel.fav(photo = it, context = this)
            }
        }

        // Enables the Play Core dialog wrapper activity used by the review flow
        k8.p_2.a(packageManager,
            ComponentName(packageName,"com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            1)

        reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager?.requestReviewFlow()
        // reviewInfo is filled only when the request succeeds and stays null otherwise.
        request?.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewInfo = it.result
            }
        }
    }

    /**
     * Reads the stored favorite state synchronously from the view model and swaps the icon to
     * match.
     */
    fun checkFavorite(photoId: String) {
        isFavorite = viewModel.checkFav(photoId)
        btnFav.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
    }

    fun showMessage(m: String) = ShowMessageAction(this, m).perform()

    /**
     * The crop result has two outcomes: success with UCrop's request code, or UCrop's error code,
     * which is matched whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            //When activity result is success("OK")
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {

                if (data != null) {
                    // False after the set-wallpaper button, true after the parallax button.
                    if (!clearBeforeSet) {
                        val resultUri = UCrop.getOutput(data)
                        resultUri?.let { uri ->
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                setWallpaper(WallpaperManager.FLAG_SYSTEM, uri)
                            } else {
                                MaterialDialog(this)
                                    .customView(
                                        R.layout.dialog_set_wallpaper,
                                        scrollable = true,
                                        noVerticalPadding = false)
                                    .apply {
                                        val view = getCustomView()
                                        val btnSetHomeScreen = view.findViewById<LinearLayout>(R.id.btnSetHomeScreen)
                                        val btnSetLockScreen = view.findViewById<LinearLayout>(R.id.btnSetLockScreen)
                                        val btnBoth = view.findViewById<LinearLayout>(R.id.btnBoth)
                                        btnSetHomeScreen.setOnClickListener {
                                            setWallpaper(WallpaperManager.FLAG_SYSTEM, uri)
                                            dismiss()
                                        }
                                        btnSetLockScreen.setOnClickListener {
                                            setWallpaper(WallpaperManager.FLAG_LOCK, uri)
                                            dismiss()
                                        }
                                        btnBoth.setOnClickListener {
                                            // Both screens: the two flags are combined with a
                                            // bitwise or into one setStream call.
                                            setWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, uri)
                                            dismiss()
                                        }
                                    }.show()
                            }
                        }
                    }
                    else {
                        // The clear-then-set work runs as the interstitial's UiAction and resets
                        // clearBeforeSet first, so the next crop goes to the dialog path unless
                        // the parallax button is pressed again.
                        showInterstitial(object : UiAction {
                            override fun perform() {
                                clearBeforeSet = false
                                val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                                try {
                                    // A failed clear is only logged, and the new wallpaper is
                                    // still written.
                                    wallpaperManager.clear()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                val resultUri = UCrop.getOutput(data)
                                // Success is ignored, and errors go to HandleError.
                                val observer = ConsumerSingleObserver<Unit>({ }, HandleError())
                                // Reading the cropped file and writing the wallpaper happen on an
                                // io thread. A null output URI or null stream writes nothing and
                                // still counts as success.
                                Single.fromCallable(Callable {
                                    resultUri?.let { uri ->
                                        contentResolver.openInputStream(uri)?.use { stream ->
                                            WallpaperManager.getInstance(applicationContext).setStream(stream)
                                        }
                                    }
                                    Unit
                                })
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(observer)
                                disposables.add(observer)
                            }
                        }, true)
                    }
                }
            }
            //When activity result is error
            resultCode == UCrop.RESULT_ERROR -> {
                if (data != null) {
                    Toast.makeText(this,
                        UCrop.getError(data)?.message ?: "Something wrong when cropped an image.",
                        Toast.LENGTH_LONG).show()
                }
            }
        }
        // super runs for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clears the pending subscriptions while keeping the container usable
        disposables.clear()
        super.onDestroy()
    }

    inner class PhotoPagerAdapter(activity: PhotoViewActivity) : FragmentStateAdapter(activity) {
        /**
         * The count is read live from photos, so the pager follows list changes once it has been
         * notified.
         */
        override fun getItemCount(): Int = photos.size

        override fun createFragment(position: Int): Fragment {
            val photo = photos[position]
            return PhotoFragment.newInstance(photo)
        }
    }

    /**
     * Writes the cropped image to the screens selected by flag in the background and shows a toast
     * for the result.
     */
    fun setWallpaper(flag: Int, uri: Uri) {
        showMessage(getString(R.string.setting_wallpaper))
        // The counter goes up on every call, before the write is attempted and whether or not it
        // succeeds.
        prefs.parallax = prefs.parallax + 1
        val scheduler = sb.a_2.a ?: throw NullPointerException("scheduler == null")
        val observer = ConsumerSingleObserver<Unit>({
            Toast.makeText(this, "Wallpaper applied", Toast.LENGTH_SHORT).show()
        }, { error ->
            error.printStackTrace()
            Toast.makeText(this, "Failed to set wallpaper", Toast.LENGTH_SHORT).show()
        })
        // openInputStream and setStream block, so subscribeOn moves them onto Schedulers.io(). A
        // null stream still ends in the success toast.
        Single.fromCallable(Callable {
            contentResolver.openInputStream(uri)?.use { stream ->
                val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On N and newer, the flag selects home, lock or both, with no crop hint and
                    // backup allowed.
                    wallpaperManager.setStream(stream, null, true, flag)
                } else {
                    wallpaperManager.setStream(stream)
                }
            }
            Unit
        })
            .observeOn(scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun startCrop(uri: Uri) {

        // Every crop writes to the same file in filesDir, so each result overwrites the previous
        // one.
        val uCrop = UCrop.of(uri, Uri.fromFile(
            File(filesDir, "photo_temp.jpg")
        ))
            .withOptions(Config)
        uCrop.start(this)
    }

    /**
     * A getter, so each crop builds fresh options. The default index 2 selects the third entry,
     * "ORIGINAL", which is the screen's width by height, for example 1080 by 2340.
     */
    private val Config
        get() = UCrop.Options().apply {
            setAspectRatioOptions(2,
                AspectRatio("1:1", 1f, 1f),
                AspectRatio("1:2", 1f, 2f),
                AspectRatio("ORIGINAL", getScreenWidth(DisplayMetrics(), this@PhotoViewActivity).toFloat(),
                    getScreenHeight(DisplayMetrics(), this@PhotoViewActivity).toFloat()),
                AspectRatio("3:4", 3f, 4f),
                AspectRatio("9:16", 9f, 16f))
        }

}
