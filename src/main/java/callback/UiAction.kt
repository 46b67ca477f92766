/*
 * A fun interface, so a lambda can stand for an action.
 */
package callback

fun interface UiAction {
    fun perform()
}
