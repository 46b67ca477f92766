// Stand-in for koin-android's viewModel() delegate: the view model is resolved from Koin core's
// global container on first use.
package org.koin.androidx.viewmodel.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext

inline fun <reified T : Any> ComponentCallbacks.viewModel(): Lazy<T> = lazy { GlobalContext.get().get(T::class) }
