// Stand-in for material-dialogs' DialogActionButton: a framework Button.
package com.afollestad.materialdialogs.internal.button

import android.content.Context
import android.widget.Button

class DialogActionButton(context: Context) : Button(context)
