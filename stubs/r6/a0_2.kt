// Stand-in for play-services-measurement's script scope under its shortened name: b evaluates a
// value, which here is already evaluated.
package r6

import com.google.android.gms.internal.measurement.p_2

open class a0_2 {
    open fun b(value: p_2): p_2 = value
}
