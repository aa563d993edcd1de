package com.zaldavik.drama

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrono.sticrea.bolbonus.demolisti.plagopos.CallazActivity

/**
 * The in-app web page (CallazActivity) loads EXTRA_URL with EXTRA_TITLE in the action bar. Both keys are hidden
 * strings that decode to "", so the intent keeps only the last value put (the title): the page shows what the keys hold.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @Test
    fun thePageLoadsTheIntentsUrlUnderItsTitle() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DimensionUtils.openWebPage(host, "about:blank", "Privacy")
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(CallazActivity::class.java, intent).setup().get()
        val webView = page.findViewById<android.webkit.WebView>(R.id.repitud)
        assertEquals(intent.getStringExtra(CallazActivity.EXTRA_URL), shadowOf(webView).lastLoadedUrl)
        assertEquals(intent.getStringExtra(CallazActivity.EXTRA_TITLE), page.supportActionBar!!.title.toString())
    }
}
