/*
 * Runs as a started IntentService that refreshes stored photos while a foreground notification
 * shows. onCreate posts that notification and calls startForeground. onHandleIntent then
 * subscribes one observer per id in AppSettings.photoIds to the repository's local single. Every
 * subscription is held in disposables until onDestroy disposes what remains.
 */
package com.landeza.btsjungkookhdwallpaper.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver

import b0.m_2

import b1.RetryPolicy
import b1.SaveErrorHandler

import b3.PhotoSaveCallback

import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.domain.repository.PhotoRepository
import com.landeza.btsjungkookhdwallpaper.presentation.main.SplashActivity

import java.util.Locale
import java.util.Random

import n2.AppSettings

import org.koin.core.context.GlobalContext

class UpdateDataService : IntentService("UpdateDataService") {

    /**
     * Holds every subscription made here; onDestroy empties it.
     */
    val disposables = CompositeDisposable()

    /**
     * The repository is looked up on first access; Kotlin's default lazy is synchronized, so
     * concurrent first uses resolve it once.
     */
    val photoRepositoryLazy = lazy {
        GlobalContext.get().get(PhotoRepository::class) as PhotoRepository
    }

    fun fetchPhoto(
        photoId: String,
    ) {
        val observer = ConsumerSingleObserver<Any>(Functions.emptyConsumer(), RetryPolicy(3 - 1))
        // Fetches for the current AppSettings.username; the observer is added to disposables so
        // onDestroy can dispose it.
        photoRepositoryLazy.value.getPhoto(AppSettings.username, photoId, true)
                .subscribe(observer)
        disposables.add(observer)
    }

    override fun onBind(intent: Intent?): IBinder {
        // Binding throws, so the service can be used only by starting it.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this,
                DEFAULT_ID,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.update_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = m_2(this, channelId)
                .also {
                    it.s.icon = R.drawable.logo
                    it.d(BitmapFactory.decodeResource(resources, R.drawable.logo))
                    it.e = m_2.b(getString(R.string.app_name))
                    it.f = m_2.b(getString(R.string.update_photo))
                    it.c(false)
                    it.e(defaultSoundUri)
                    it.g = pendingIntent
                }.a()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                                              getString(R.string.update_notification_channel_name),
                                              NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // startForeground has to follow startForegroundService promptly, so it runs here before
        // any intent is handled; the id is random below 60000.
        startForeground(Random().nextInt(60000), notification)
    }

    override fun onDestroy() {
        // Clears the held subscriptions unless they were already disposed
        disposables.clear()

        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Runs on the IntentService worker thread. Ids are lowercased with the default locale
        // before lookup, e.g. Photo01 becomes photo01.
        AppSettings.photoIds.forEach {
            val photoId = it.lowercase(Locale.getDefault())
            // Each id gets its own observer, built with this service and that lowercased id.
            val observer = ConsumerSingleObserver(PhotoSaveCallback(this, photoId), SaveErrorHandler())
            photoRepositoryLazy.value.getPhotoFromLocalSingle(photoId).subscribe(observer)
            disposables.add(observer)
        }
    }

    companion object {
        /**
         * Request code of the notification's PendingIntent.
         */
        const val DEFAULT_ID = 0
    }
}
