package ads

import android.content.Context
import com.google.android.gms.internal.ads.h90
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/** Turns ad debug logging on, off the main thread. */
class DebugLogUpdater(private val context: Context) {
    fun update(): Future<Unit> = FutureTask {
        synchronized(h90.b) { h90.c = true }
    }.also { Schedulers.io().scheduleDirect(it) }
}
