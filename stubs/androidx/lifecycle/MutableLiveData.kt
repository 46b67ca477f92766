// Stand-in for AndroidX Lifecycle's MutableLiveData: postValue hands each value to the main
// thread, where it becomes the value and reaches every observer.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

class MutableLiveData<T> {
    private val observers = mutableListOf<Observer<in T>>()

    var value: T? = null
        private set

    fun observe(owner: Any, observer: Observer<in T>) {
        observers.add(observer)
        value?.let { observer.onChanged(it) }
    }

    fun postValue(newValue: T) {
        Handler(Looper.getMainLooper()).post {
            value = newValue
            observers.toList().forEach { it.onChanged(newValue) }
        }
    }
}
