// Stand-in for Anko's internal startActivity helper under its shortened name: starts the activity
// with the pairs as extras.
package a0

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object b_2 {
    @JvmStatic
    fun d(context: Context, activity: Class<*>, params: Array<Pair<String, Any?>>) {
        val intent = Intent(context, activity)
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Parcelable -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        context.startActivity(intent)
    }
}
