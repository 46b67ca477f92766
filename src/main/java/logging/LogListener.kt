/*
 * A callback interface that receives log messages as plain strings.
 */
package logging

interface LogListener {
    fun onLog(message: String)
}
