/*
 * Implements SchedulerProvider from two static fields; getScheduler throws NullPointerException
 * when its field is null.
 */
package scheduling

import rb.m_2

import sb.c_2

class DefaultSchedulerProvider : SchedulerProvider {

    override fun getScheduler(): c_2 = sb.a_2.a ?: throw NullPointerException("scheduler == null")

    override fun getIoScheduler(): m_2 = kc.a_2.b
}
