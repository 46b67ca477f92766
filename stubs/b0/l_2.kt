// Stand-in for AndroidX's NotificationCompat.BigTextStyle under its shortened names: b is the big text.
package b0

class l_2 {
    @JvmField var b: CharSequence? = null
}
