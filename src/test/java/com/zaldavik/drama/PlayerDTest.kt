package com.zaldavik.drama

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei

/** J14: player D (LatenlatActivity) shows the JOWO drama pager (Tracvei) for the drama it loads. */
@RunWith(RobolectricTestRunner::class)
class PlayerDTest {
    @Test
    fun theLoadedDramaPlaysInTheJowoPagerUnderItsTitle() {
        val controller = PlayerScreens.open(LatenlatActivity::class.java, PlayerScreens.drama(episodes = 5))
        val activity = controller.get()
        assertFalse(activity.isFinishing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(page is Tracvei)
        assertTrue(page!!.isAdded)
        assertEquals("Title", activity.findViewById<TextView>(R.id.wagoenz).text.toString())
        controller.pause().stop().destroy()
    }
}
