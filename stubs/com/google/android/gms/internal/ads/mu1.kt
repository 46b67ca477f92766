// Stand-in for play-services-ads' response under its shortened name: plain values.
package com.google.android.gms.internal.ads

class mu1(@JvmField val a: ByteArray?, @JvmField val b: Int, @JvmField val c: Int)
