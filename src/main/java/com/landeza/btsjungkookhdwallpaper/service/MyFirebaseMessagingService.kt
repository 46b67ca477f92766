/*
 * Turns the string data of the message passed to d into a posted notification and into updates to
 * AppSettings. The data map is built once from the message bundle. Its keys then set the stored
 * username and section-mode flag and choose what a tap opens. When update is "yes" they also start
 * a photo refresh: from S on it goes to SplashActivity as an is_update extra, and below S
 * UpdateDataService starts at once.
 */
package com.landeza.btsjungkookhdwallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import b0.l_2
import b0.m_2

import com.landeza.btsjungkookhdwallpaper.R
import com.landeza.btsjungkookhdwallpaper.presentation.main.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService

import java.util.Random

import n2.AppSettings

import android.util.ArrayMap

import y9.e0_2

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun d(remoteMessage: e0_2) {
        // Builds the message's data map from its bundle on first access, skipping reserved keys
        if (remoteMessage.b == null) {
            val dataMap = ArrayMap<String, String>()
            val bundle = remoteMessage.a
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                            && key != "message_type" && key != "collapse_key") {
                        dataMap.put(key, value)
                    }
                }
            }
            remoteMessage.b = dataMap
        }
        val data = remoteMessage.b
        // A missing key gives null, whose toString is "null", so only the exact text yes turns
        // these flags on.
        val dataUpdate = data.getOrDefault("update", null).toString() == "yes"
        // Without a username in the data the stored one is written back unchanged.
        val username = data.getOrDefault("username", null) ?: AppSettings.username
        val dataIsSectionMode = data.getOrDefault("is_section_mode", null).toString() == "yes"

        val isSectionModeNow = AppSettings.isSectionMode

        AppSettings.username = username
        // Section mode is overwritten on every message, so a message without is_section_mode turns
        // it off.
        AppSettings.isSectionMode = dataIsSectionMode

        val dataTitle = data.getOrDefault("title", null).toString()
        val dataMessage = data.getOrDefault("body", null).toString()
        val moreApp = data.getOrDefault("moreapp", null).toString()

        // Any moreapp text longer than two characters is parsed as a URI and opened through
        // ACTION_VIEW; values such as "" or "no" open SplashActivity instead.
        val intent: Intent = if (moreApp.length > 2) {
            Intent(Intent.ACTION_VIEW).apply {
                val url = moreApp
                this.data = Uri.parse(url)
            }
        } else {
            Intent(this, SplashActivity::class.java).also {
                if (dataUpdate) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        it.putExtra("is_update", dataUpdate)
                    }
                }
            }
        }

        // From O on the refresh must be started as a foreground service, which is why
        // UpdateDataService calls startForeground in its onCreate.
        if (dataUpdate && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val intentService = Intent(this, UpdateDataService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentService)
            } else {
                startService(intentService)
            }
        }
        // From S on a PendingIntent must declare its mutability. Request code 0 with
        // FLAG_UPDATE_CURRENT means a later matching intent replaces the extras earlier
        // notifications deliver.
        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            else -> PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val channelId = getString(R.string.app_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = m_2(this, channelId).also {
            it.d(BitmapFactory.decodeResource(resources, R.drawable.logo))
            it.s.icon = R.drawable.ic_bts_logo
            it.e = m_2.b(dataTitle)
            it.f(l_2().also { bigStyle ->
                bigStyle.b = m_2.b(dataMessage)
            })
            it.f = m_2.b(dataMessage)
            it.c(true)
            it.e(defaultSoundUri)
            it.g = pendingIntent
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists keeps the user's settings for it, so repeating
        // this per message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                                              getString(R.string.app_notification_channel_name),
                                              NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // Each post uses a random id below 60000, so two notifications replace each other only
        // when their ids happen to match.
        notificationManager.notify(Random().nextInt(60000), notificationBuilder.a())
    }
}
