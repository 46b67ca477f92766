package tasks

/** A finished task: its result, or the exception it failed with. */
interface TaskResult<T> {
    fun isSuccessful(): Boolean

    fun getResult(): T

    fun getException(): Exception?
}
