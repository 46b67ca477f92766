// Stand-in for a play-services-measurement supplier interface under its shortened name.
package w6

interface g2_2 {
    fun zza_2(): Any
}
