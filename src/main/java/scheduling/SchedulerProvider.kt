/*
 * Declares getScheduler and getIoScheduler so callers obtain schedulers without naming concrete
 * ones.
 */
package scheduling

import rb.m_2

import sb.c_2

interface SchedulerProvider {

    fun getScheduler(): c_2

    fun getIoScheduler(): m_2
}
