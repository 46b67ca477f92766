// Stand-in for play-services-measurement's argument check under its shortened name.
package com.google.android.gms.internal.measurement

object b5_2 {
    @JvmStatic
    fun h(name: String, count: Int, args: List<*>) {
        if (args.size != count) {
            throw IllegalArgumentException(String.format("%s operation requires %d parameters found %d", name, count, args.size))
        }
    }
}
