/*
 * Gives subclasses one CompositeDisposable to collect their Rx subscriptions in.
 */
package base

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel {
    val compositeDisposable = CompositeDisposable()
}
