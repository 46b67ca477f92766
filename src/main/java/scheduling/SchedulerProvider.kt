/*
 * Declares scheduler and ioScheduler so callers obtain schedulers without naming concrete
 * ones.
 */
package scheduling

import io.reactivex.Scheduler

import sb.c_2

interface SchedulerProvider {

    val scheduler: c_2

    val ioScheduler: Scheduler
}
