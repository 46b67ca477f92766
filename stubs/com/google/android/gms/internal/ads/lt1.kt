// Stand-in for play-services-ads' request task under its shortened name: there is no ad service
// here; answers delivered to responses are read through d, and b records an event with the logger.
package com.google.android.gms.internal.ads

import android.content.Context
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class lt1(context: Context?, code: Int, first: String, second: String, private val logger: ht1) {
    @JvmField val d: BlockingQueue<Any?> = responses
    @JvmField val g = System.currentTimeMillis()

    fun b(code: Int, startTime: Long, error: Exception?) = logger.a(code, startTime, error)

    companion object {
        @JvmField
        val responses: BlockingQueue<Any?> = LinkedBlockingQueue()
    }
}
