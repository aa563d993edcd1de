/*
 * Displays a web page whose URL and action-bar title come from the launching intent's extras.
 * onCreate checks for the constraint group and three WebViews in a fixed order. Only when all of
 * them exist does it build the binding, set the content view and load the page; otherwise it
 * throws with the missing view's resource name. onDestroy then detaches and destroys the WebView
 * that the binding exposes as webView, so it relies on onCreate having completed.
 */
package zalrono.sticrea.bolbonus.demolisti.plagopos

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CallazBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder

class CallazActivity : AppCompatActivity() {
    private lateinit var binding: CallazBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.decretnigh, null, false)
        // Id of the view looked up last; reported when that view is missing
        var missingId = R.id.account_constraint_group_256
        // Each lookup sets missingId before it runs, so a failure at any depth reports exactly
        // that view. The group itself is checked but not kept.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.account_constraint_group_256) as ConstraintLayout? != null) {
            missingId = R.id.repitud
            val repitudWebView = ViewBindings.findChildViewById<WebView>(view, R.id.repitud) as WebView?
            if (repitudWebView != null) {
                missingId = R.id.settings_webview_advanced
                val advancedWebView = ViewBindings.findChildViewById<WebView>(view, R.id.settings_webview_advanced) as WebView?
                if (advancedWebView != null) {
                    missingId = R.id.webview_backup
                    val backupWebView = ViewBindings.findChildViewById<WebView>(view, R.id.webview_backup) as WebView?
                    if (backupWebView != null) {
                        // The root of the inflated layout must be a ConstraintLayout, or this cast
                        // throws.
                        val layout = view as ConstraintLayout
                        binding = CallazBinding(layout, repitudWebView, advancedWebView, backupWebView)
                        setContentView(layout)

                        // A missing extra becomes an empty string, so loadUrl and setTitle never
                        // receive null.
                        val url = intent.getStringExtra(EXTRA_URL) ?: ""
                        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""

                        supportActionBar?.setTitle(title)

                        binding.webView.apply {
                            // Because a WebViewClient is set, links clicked in the page load in
                            // this WebView rather than being handed to another app.
                            webViewClient = WebViewClient()
                            loadUrl(url)
                        }
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    /**
     * 当Activity销毁时，彻底清理并销毁WebView。
     */
    override fun onDestroy() {
        // The WebView is removed from its parent before teardown. destroy comes after the other
        // calls because the WebView must not be used once destroyed.
        binding.webView.parent.let {
            if (it is ViewGroup) {
                it.removeView(binding.webView)
            }
        }
        binding.webView.stopLoading()
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.clearHistory()
        binding.webView.webChromeClient = null
        binding.webView.webViewClient = WebViewClient()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_URL = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val EXTRA_TITLE = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
}
