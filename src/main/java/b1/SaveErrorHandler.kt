/*
 * Logs, under the UpdateDataService tag, a failure to read the stored photos.
 */
package b1

import android.util.Log
import io.reactivex.functions.Consumer

class SaveErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("UpdateDataService", "Reading stored photos failed", error)
    }
}
