/*
 * Implements SchedulerProvider from two static fields; scheduler throws NullPointerException
 * when its field is null.
 */
package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import sb.c_2

class DefaultSchedulerProvider : SchedulerProvider {

    override val scheduler: c_2 get() = sb.a_2.a ?: throw NullPointerException("scheduler == null")

    override val ioScheduler: Scheduler get() = Schedulers.io()
}
