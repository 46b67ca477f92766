/*
 * An error consumer that prints each error's stack trace; ErrorConsumerAlt is only another name
 * for the same class.
 */
package app.photoview.actions

import io.reactivex.functions.Consumer

/** Logs a failed downloaded-file job. */
class ErrorConsumer(val index: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = error.printStackTrace()
}

typealias ErrorConsumerAlt = ErrorConsumer
