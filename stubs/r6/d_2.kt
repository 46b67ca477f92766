// Stand-in for a play-services-measurement value holder under its shortened name.
package r6

class d_2
