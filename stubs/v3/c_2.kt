// Stand-in for Glide's ResourceTranscoder under its shortened name.
package v3

import h3.g_2
import j3.w_2

interface c_2 {
    fun a(resource: w_2, options: g_2): w_2
}
