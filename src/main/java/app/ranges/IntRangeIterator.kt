/*
 * Walks a progression from first by step until it has returned last, with the step's sign deciding
 * which bounds count as empty.
 */
package app.ranges

import collections.IntIterator

class IntRangeIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val last: Int

    var hasNext = false

    var next = 0

    init {
        this.last = last
        hasNext = if (step > 0) first <= last else first >= last
        next = if (hasNext) first else last
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextInt(): Int {
        val value = next
        // Example: first 1, last 5, step 2 returns 1, then 3, then 5, and returning 5 clears
        // hasNext.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
