/*
 * Consumes an error by printing its stack trace; nothing else is done.
 */
package errors

import io.reactivex.functions.Consumer

class HandleError : Consumer<Throwable> {
    override fun accept(error: Throwable) = error.printStackTrace()
}
