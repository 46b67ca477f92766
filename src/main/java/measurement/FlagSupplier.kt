/*
 * Supplies a value of any type, or null, through get.
 */
package measurement

interface FlagSupplier {
    fun get(): Any?
}
