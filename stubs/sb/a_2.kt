// Stand-in for RxAndroid's AndroidSchedulers under its shortened name: a is the main-thread
// scheduler, running work through a Handler on the main looper.
package sb

import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers

object a_2 {
    @JvmField
    var a: c_2? = c_2(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
}
