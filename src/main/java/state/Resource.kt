/*
 * A sealed load state: success with data, error with throwable, or loading with progress.
 */
package state

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
    data class Loading(val progress: Int) : Resource<Nothing>()
}
