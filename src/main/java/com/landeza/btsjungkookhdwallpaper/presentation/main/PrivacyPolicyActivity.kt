/*
 * Shows the privacy policy web page in a WebView under a toolbar, with a progress bar while it
 * loads. Links open inside the same WebView, and Back walks the page history before leaving the
 * activity.
 */
package com.landeza.btsjungkookhdwallpaper.presentation.main

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.landeza.btsjungkookhdwallpaper.R

import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        setSupportActionBar(toolbar)

        supportActionBar?.r()
        supportActionBar?.m(true)
        val url ="https://studio.example/privacy-policy.html"
        webView.loadUrl(url)

        // Keeps link navigation inside this WebView instead of handing it to another app.
        webView.webViewClient = UrlOverrideClient()
        webView.settings.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is visible at any progress below 100 and hidden at exactly 100.
                if (newProgress < 100) {
                    progressBar?.apply {
                        visibility = View.VISIBLE
                    }
                }
                if (newProgress == 100) {
                    progressBar?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Goes back through web history first. Only when there is none does the activity close.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null URL is ignored. Returning true after loading it here means the WebView does
            // not handle the link a second time.
            url?.apply { view?.loadUrl(this) }
            return true
        }
    }

    // Both the toolbar's Up button and the system Back button go through the same history-aware
    // back logic.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

}
