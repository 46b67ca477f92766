// Stand-in for play-services-measurement's script function under its shortened name: a calls it.
package com.google.android.gms.internal.measurement

import r6.a0_2

abstract class j_2(name: String) : p_2(name) {
    abstract fun a(scope: a0_2, args: List<p_2>): p_2
}
