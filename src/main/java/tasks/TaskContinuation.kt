package tasks

/** Turns a finished task into the next result. */
interface TaskContinuation<T, R> {
    fun then(task: TaskResult<T>): R
}
