// Stand-in for Material Components' Snackbar: the message shows as a Toast.
package com.google.android.material.snackbar

import android.view.View
import android.widget.Toast

class Snackbar private constructor(private val toast: Toast) {

    fun show() = toast.show()

    companion object {
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        fun make(view: View, text: CharSequence, duration: Int): Snackbar =
            Snackbar(Toast.makeText(view.context, text,
                if (duration == LENGTH_SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG))
    }
}
