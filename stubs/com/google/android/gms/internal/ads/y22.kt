// Stand-in for play-services-ads' future helper under its shortened name: logs a failure of the
// future under the given name once it is done.
package com.google.android.gms.internal.ads

import android.util.Log
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Future

object y22 {
    @JvmStatic
    fun g(future: Future<*>, name: String) {
        Schedulers.io().scheduleDirect {
            try {
                future.get()
            } catch (e: Exception) {
                Log.e("Ads", name, e)
            }
        }
    }
}
