package com.zaldavik.drama

import android.widget.TextView
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/** J12: player B (ScenratioActivity) shows the premium detail page (PremiumShortPlayDetailFragment) on the video engine. */
@RunWith(RobolectricTestRunner::class)
class PlayerBTest {
    @Test
    fun theLoadedDramaPlaysInThePremiumDetailPageUnderItsTitle() {
        // One episode: no ad page between episodes is due. (With more, the page picks the first of the player's ad
        // scenes, whose names are hidden values that match no ad slot here, so that list is empty and first() throws.)
        val controller = PlayerScreens.open(ScenratioActivity::class.java, PlayerScreens.drama(episodes = 1))
        val activity = controller.get()
        assertFalse(activity.isFinishing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(page is PremiumShortPlayDetailFragment)
        assertTrue(page!!.isAdded)
        assertEquals("Title", activity.findViewById<TextView>(R.id.wagoenz).text.toString())
        controller.pause().stop().destroy()
    }
}
