// Stand-in for Firebase Messaging's service: there is no push server here, so a message arrives
// as the extras of an intent that starts this service, and is handed to d.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import y9.e0_2

abstract class FirebaseMessagingService : Service() {

    /** onMessageReceived */
    abstract fun d(remoteMessage: e0_2)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d(e0_2(intent?.extras ?: Bundle()))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
