/*
 * The start screen: its two buttons open FavoriteActivity and PrivacyPolicyActivity. Back shows a
 * dialog whose buttons hand the dialog and activity to DismissAndFinishFunction and
 * DismissAndOpenFunction.
 */
package com.landeza.btsjungkookhdwallpaper.presentation.main

import android.content.Intent
import android.os.Bundle
import app.photoview.actions.DismissAndFinishFunction
import app.photoview.actions.DismissAndOpenFunction
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.landeza.btsjungkookhdwallpaper.R
import java.util.function.Supplier
import viewmodel.ViewModelAction

/** The home screen: opens the favourites and the privacy policy, and asks before leaving. */
class HomeActivity : BaseActivity() {

    /** Gives the action that opens the app's store page. */
    val actionProvider = Supplier<ViewModelAction> { ViewModelAction(this) }

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets the layout from getLayoutId, so the buttons can be found only after
        // it; requireViewById throws when an id is missing.
        super.onCreate(savedInstanceState)
        requireViewById<android.view.View>(R.id.btnFavorite).setOnClickListener {
            startActivity(Intent(this, FavoriteActivity::class.java))
        }
        requireViewById<android.view.View>(R.id.btnPrivacyPolicy).setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }

    /**
     * super.onBackPressed is not called, so back alone never finishes the activity; leaving is
     * left to the dialog.
     */
    override fun onBackPressed() {
        val dialog = MaterialDialog(this).message(getString(R.string.exit_message))
        dialog.positiveButton(getString(R.string.exit), DismissAndFinishFunction(dialog, this))
            .negativeButton(getString(R.string.rate_app), DismissAndOpenFunction(dialog, this))
            .show()
    }
}
