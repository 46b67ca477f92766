// Stand-in for RxAndroid's HandlerScheduler under its shortened name.
package sb

import io.reactivex.Scheduler

class c_2(private val delegate: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = delegate.createWorker()
}
