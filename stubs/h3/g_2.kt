// Stand-in for Glide's Options under its shortened name.
package h3

class g_2
