package measurement

import com.google.android.gms.internal.measurement.la_2

/** Where the measurement flags come from. */
object FlagRegistry {
    val flags: la_2 = la_2.b
}
