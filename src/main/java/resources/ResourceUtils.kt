/*
 * Collects unrelated helpers behind one class. The instance overrides return a fixed or freshly
 * built object and keep no state. The companion holds framework attribute arrays and static
 * functions. These cover a blocking wait with a fallback result, a timing wrapper, two
 * collection-to-array copies that tolerate collections whose size and iteration disagree, font
 * loading through a theme attribute, and invoking a named function on an object.
 */
package resources

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import com.afollestad.materialdialogs.MaterialDialog

import com.google.android.gms.internal.ads.ht1
import com.google.android.gms.internal.ads.lt1
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2

import h3.g_2

import j3.w_2

import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import r6.a0_2
import r6.n0_2

import w6.g2_2

class ResourceUtils : ObjectFactory, n0_2, v3.c_2, g2_2 {

    /**
     * Returns the given resource unchanged.
     */
    override fun a(resource: w_2, options: g_2): w_2 = resource

    /**
     * A TreeMap keeps keys in natural order, so keys put into it must be mutually Comparable and
     * non-null.
     */
    override fun createMap(): Any = TreeMap<Any?, Any?>()

    override fun d_5(): Any = r6.d_2()

    override fun zza_2(): Any = la_2.b.zza().d0()

    companion object {

        @JvmField
        val INSTANCE = ResourceUtils()

        @JvmField
        val SHARED_INSTANCE = ResourceUtils()

        // When attribute values are read with one of these arrays, results come back indexed by
        // position in it, so reordering entries changes which index holds which attribute.
        @JvmField
        val STATE_ATTRS = intArrayOf(
                android.R.attr.dither,
                android.R.attr.visible,
                android.R.attr.variablePadding,
                android.R.attr.constantSize,
                android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration
        )

        @JvmField
        val ID_DRAWABLE_ATTRS = intArrayOf(
                android.R.attr.id,
                android.R.attr.drawable
        )

        @JvmField
        val TRANSITION_ATTRS = intArrayOf(
                android.R.attr.drawable,
                android.R.attr.toId,
                android.R.attr.fromId,
                android.R.attr.reversible
        )

        // Shared zero-length array that toArray returns for empty input; every such call gets this
        // same instance.
        @JvmField
        val EMPTY = emptyArray<Any?>()

        @JvmStatic
        fun awaitAdResponse(
            context: Context?,
            code: Int,
            first: String,
            second: String,
            logger: ht1,
        ): mu1 {
            val task = lt1(context, code, first, second, logger)
            var response: mu1?
            try {
                // Blocks the calling thread for up to 50000 ms waiting on task.d; a timeout yields
                // null just as an interrupt does, but only an interrupt records 2009.
                response = task.d.poll(50000L, TimeUnit.MILLISECONDS) as mu1?
            } catch (e: InterruptedException) {
                task.b(2009, task.g, e)
                response = null
            }
            // 3004 is recorded on every path once the wait ends.
            task.b(3004, task.g, null)
            if (response != null) {
                // ht1.e is set only when a response arrived: 3 when its c is 7, otherwise 2; a
                // timeout or interrupt leaves it as it was.
                if (response.c == 7) {
                    ht1.e = 3
                } else {
                    ht1.e = 2
                }
            }
            // Callers never get null: a missing response becomes mu1(null, 1, 1).
            return response ?: mu1(null, 1, 1)
        }

        @JvmStatic
        inline fun <T> measureTime(block: () -> T): Pair<T, Double> {
            val start = System.nanoTime()
            val result = block()
            val elapsed = System.nanoTime() - start
            return Pair(result, elapsed / 1e6)
        }

        /**
         * Copies the collection into a new array, growing or trimming it when the
         * collection yields a different number of elements than its size reported.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Both a zero size and an iterator with nothing to yield return the shared EMPTY.
            if (size == 0) {
                return EMPTY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY
            }
            // Presized to the reported size; i is the slot being filled and i2 the count filled so
            // far.
            var r = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                r[i] = iterator.next()
                val i2 = i + 1
                if (i2 >= r.size) {
                    if (!iterator.hasNext()) {
                        return r
                    }
                    // Grows by about half as (i2 * 3 + 1) ushr 1, so 4 becomes 6; ushr keeps an
                    // overflowed sum non-negative.
                    var newSize = i2 * 3 + 1 ushr 1
                    // When that growth overflows to at most i2, the size jumps to 2147483645, and
                    // a full array already that large throws OutOfMemoryError.
                    if (newSize <= i2) {
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    r = r.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    r = r.copyOf(i2)
                    return r
                }
                i = i2
            }
        }

        @JvmStatic
        fun loadFont(font: MaterialDialog, resource: Int?): Typeface? {
            // A null resource throws IllegalArgumentException before any theme lookup.
            if (resource == null) {
                throw IllegalArgumentException("font: You must specify a resource ID or literal value")
            }

            val context = font.context
            // The single attribute is resolved against the theme of font.i, so index 0 below holds
            // its value.
            val array = context.theme.obtainStyledAttributes(intArrayOf(resource))

            return try {
                val resourceId = array.getResourceId(0, 0)

                // 0 is the getResourceId default, meaning the attribute resolved to no resource,
                // and yields null.
                if (resourceId != 0) {
                    try {
                        if (!context.isRestricted) {
                            d0.e.b(
                                context,
                                resourceId,
                                TypedValue(),
                                0x0,
                                null,
                                false,
                                false
                            )
                        } else {
                            null
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } finally {
                // Runs on every path, including the null results and caught errors, so the
                // TypedArray is always recycled.
                array.recycle()
            }
        }

        /**
         * Copies the collection into the given array when it fits, otherwise into a new
         * array of the same component type; a null marks the end when space is left.
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {

            var size = collection.size
            var r: Array<Any?> = array
            // With nothing to copy the given array is returned, with null in slot 0 when it has
            // one.
            if (size == 0) {
                if (r.isNotEmpty()) {
                    r[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (!iterator.hasNext()) {
                    if (r.isNotEmpty()) {
                        r[0] = null
                    }
                } else {
                    // A large enough array is filled in place; otherwise reflection makes a new
                    // array of the same component type, so a String array stays a String array.
                    if (size <= r.size) {
                        r = array
                    } else {
                        val newInstance: Any = java.lang.reflect.Array.newInstance(
                            array.javaClass.componentType,
                            size
                        )
                        @Suppress("UNCHECKED_CAST")
                        r = newInstance as Array<Any?>
                    }
                    var i = 0
                    while (true) {
                        r[i] = iterator.next()
                        val i2 = i + 1
                        if (i2 >= r.size) {
                            if (!iterator.hasNext()) {
                                return r
                            }
                            // Same growth and 2147483645 cap as toArray when the collection yields
                            // more than its size reported.
                            val newSize: Int = i2 * 3 + 1 ushr 1
                            if (newSize <= i2) {
                                if (i2 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                size = 2147483645
                            } else {
                                size = newSize
                            }
                            r = r.copyOf(size)
                        } else if (!iterator.hasNext()) {
                            // When filling the caller's array, a null follows the last element:
                            // length 5 with 3 elements sets slot 3 to null and leaves slot 4 as it
                            // was.
                            if (r === array) {
                                r[i2] = null
                                return r
                            }
                            // A newly made array that ended early is trimmed to the count instead.
                            r = r.copyOf(i2)
                            return r
                        }
                        i = i2
                    }
                }
            }
            return r
        }

        @JvmStatic
        fun invokeFunction(target: l_2, call: t_2, scope: a0_2, arrayList: ArrayList<p_2>): p_2 {
            val name = call.a
            // When target.g(name) holds, this branch wins even for the name hasOwnProperty; the
            // value from P must be a j_2, or IllegalArgumentException is thrown.
            if (target.g(name)) {
                val property = target.P(name)
                return if (property !is j_2) {
                    throw IllegalArgumentException(java.lang.String.format("%s is not a function", *arrayOf<Any?>(name)))
                } else {
                    property.a(scope, arrayList)
                }
            } else if ("hasOwnProperty" == name) {
                b5_2.h("hasOwnProperty", 1, arrayList)
                // The first argument is evaluated through scope.b, converted with V and tested
                // with target.g, giving H0 when that holds and I0 otherwise.
                return if (target.g(scope.b(arrayList[0]).V())) {
                    p_2.H0
                } else {
                    p_2.I0
                }
            } else {
                // Any other name throws.
                throw IllegalArgumentException(java.lang.String.format(
                            "Object has no function %s",
                            *arrayOf<Any?>(name)))
            }
        }
    }
}
