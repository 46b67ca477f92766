// Stand-in for the kotlin-android-extensions synthetic views of activity_privacy_policy.
package kotlinx.android.synthetic.main.activity_privacy_policy

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.landeza.btsjungkookhdwallpaper.R

/**
 * Each access looks the view up anew, without the view cache the synthetic extensions keep.
 */
val Activity.toolbar: Toolbar get() = requireViewById(R.id.toolbar)
val Activity.webView: WebView get() = requireViewById(R.id.webView)
val Activity.progressBar: ProgressBar? get() = findViewById(R.id.progressBar)
