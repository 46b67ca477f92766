// Stand-in for material-dialogs' custom view extensions: the layout is inflated into the dialog.
package com.afollestad.materialdialogs.customview

import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.customView(viewRes: Int, scrollable: Boolean = false, noVerticalPadding: Boolean = false): MaterialDialog = apply {
    val view = LayoutInflater.from(context).inflate(viewRes, root, false)
    customView = view
    root.addView(view)
}

fun MaterialDialog.getCustomView(): View =
    customView ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
