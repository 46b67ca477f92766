// Stand-in for material-dialogs' MaterialDialog: a framework Dialog with a message, an optional
// custom view and positive/negative buttons that run their click callbacks.
package com.afollestad.materialdialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.internal.button.DialogActionButton

/**
 * Unlike material-dialogs, whose buttons dismiss the dialog by default, these buttons only run
 * their callback and leave it open.
 */
class MaterialDialog(windowContext: Context) : Dialog(windowContext) {
    internal val root = LinearLayout(windowContext).apply { orientation = LinearLayout.VERTICAL }
    internal var customView: View? = null
    val positiveButton = DialogActionButton(windowContext)
    val negativeButton = DialogActionButton(windowContext)

    init {
        setContentView(root)
    }

    fun message(text: CharSequence): MaterialDialog = apply {
        root.addView(TextView(context).apply { this.text = text }, 0)
    }

    fun positiveButton(text: CharSequence, click: (MaterialDialog) -> Unit): MaterialDialog =
        addButton(positiveButton, text, click)

    fun negativeButton(text: CharSequence, click: (MaterialDialog) -> Unit): MaterialDialog =
        addButton(negativeButton, text, click)

    private fun addButton(button: DialogActionButton, text: CharSequence, click: (MaterialDialog) -> Unit) = apply {
        button.text = text
        button.setOnClickListener { click(this) }
        root.addView(button)
    }
}
