package b1

import android.util.Log
import io.reactivex.functions.Consumer

/** The error consumer of a refresh fetch: logs the failure with the attempts it was given. */
class RetryPolicy(private val attempts: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("UpdateDataService", "Fetch failed ($attempts attempts left)", error)
    }
}
