package base

import android.os.Bundle
import android.view.View
import ads.AdManager
import androidx.appcompat.app.AppCompatActivity
import callback.UiAction

/** An activity that shows getLayoutId() and can put an interstitial before an action. */
abstract class BaseActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View?>()

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /** Runs the action after the loaded interstitial, or at once when none loaded; force is passed on as given. */
    fun showInterstitial(action: UiAction, force: Boolean) = AdManager.showInterstitial(this, action)

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
