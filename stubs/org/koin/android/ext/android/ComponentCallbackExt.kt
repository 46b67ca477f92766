// Stand-in for koin-android's inject() delegate: resolved from Koin core's global container on
// first use.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> = lazy { GlobalContext.get().get(T::class) }
