package com.zaldavik.drama

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw.TheorioritActivity

/** The recommended-drama pager (TheorioritActivity) takes the shared list; closing it sets its pref flag and finishes. */
@RunWith(RobolectricTestRunner::class)
class RecommendedPagerTest {
    @Test
    fun closingThePagerSetsTheFlagAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val shared = emptyList<Any>()
        TheorioritActivity.data = shared
        // Nothing in the tree starts the pager: it is opened as Android opens an explicit intent.
        val controller = Robolectric.buildActivity(TheorioritActivity::class.java, Intent(app, TheorioritActivity::class.java)).setup()
        val pager = controller.get()
        assertTrue(pager.items === shared)
        // The card's close icon runs the pager's dismiss callback (kind 1).
        TheorioritCallback(pager, 1).invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(pager.isFinishing)
        assertEquals(true, AppUtils2.createEvent(false, StringDecoder.decode(byteArrayOf(), ByteKeys.key)).loadObject())
        controller.pause().stop().destroy()
        assertTrue(TheorioritActivity.data.isEmpty())
    }
}
