/*
 * An interface whose createMap returns an object typed only as Any.
 */
package resources

interface ObjectFactory {
    fun createMap(): Any
}
