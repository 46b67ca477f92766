// Stand-in for a play-services-measurement factory interface under its shortened name.
package r6

interface n0_2 {
    fun d_5(): Any
}
