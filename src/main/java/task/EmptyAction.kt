package task

import io.reactivex.functions.Consumer

/** An error consumer that ignores the error. */
class EmptyAction : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
