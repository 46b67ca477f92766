// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate

class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(updateType: Int): Boolean = false
}
