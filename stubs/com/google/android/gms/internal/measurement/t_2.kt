// Stand-in for play-services-measurement's script call under its shortened name: a is the name called.
package com.google.android.gms.internal.measurement

class t_2(@JvmField val a: String)
