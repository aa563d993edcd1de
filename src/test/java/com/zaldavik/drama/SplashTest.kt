package com.zaldavik.drama

import android.content.Intent
import android.net.Uri
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/** The splash hands a referrer code from a deep link on (a repeat within 1.5 s is ignored) and, once onboarded, opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun freshProcess() = FreshProcess.reset()

    private val app get() = RuntimeEnvironment.getApplication()
    private val launch get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** A link whose query carries [code] under the referrer parameter the splash reads. */
    private fun link(code: String) = Intent(Intent.ACTION_VIEW,
        Uri.parse("https://open.test/r?" + URLEncoder.encode(TextUtils2.primaryParam, "UTF-8") + "=" + code))

    @Test
    fun aDeepLinkHandsItsReferrerCodeOnAndARepeatWithinOneAndAHalfSecondsIsIgnored() {
        val splash = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        ShadowLooper.idleMainLooper()
        splash.newIntent(link("%20RC7%20"))
        assertEquals("RC7", TextUtils2.lastCode)
        assertEquals("RC7", SessionPrefs.sessionToken)
        val seenAt = TextUtils2.lastCodeTime

        TextUtils2.lastCodeTime = seenAt - 1000
        splash.newIntent(link("RC7"))
        assertEquals(seenAt - 1000, TextUtils2.lastCodeTime)

        TextUtils2.lastCodeTime = seenAt - 1600
        splash.newIntent(link("RC7"))
        assertTrue(TextUtils2.lastCodeTime >= seenAt)
    }

    @Test
    fun aLinkWithoutTheReferrerParameterLeavesTheLastCode() {
        val splash = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        ShadowLooper.idleMainLooper()
        TextUtils2.lastCode = "before"
        splash.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://open.test/r?other=RC8")))
        assertEquals("before", TextUtils2.lastCode)
        assertNotEquals("RC8", SessionPrefs.sessionToken)
    }

    @Test
    fun aLaterRunOpensTheMainScreen() {
        // The onboarded flag, stored as the intro slides' last page stores it.
        AppUtils2.loadConfig().putValue(true, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val splash = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
        assertEquals(DamphauActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
