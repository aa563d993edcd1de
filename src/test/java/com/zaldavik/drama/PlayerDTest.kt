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

/** Player D (LatenlatActivity) shows the JOWO drama pager (Tracvei) for the drama it loads. */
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

    @Test
    fun aTapThatPausesTheEpisodeLeavesImmersiveMode() {
        val controller = PlayerScreens.open(LatenlatActivity::class.java, PlayerScreens.drama(episodes = 5))
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.vegbar) as Tracvei
        // The episode's play data as the JOWO SDK answers it (PlayResultCallback) starts it in the page's player
        page.dramaInfo = j.drama.play.jowosdk.entity.response.DramaInfo()
        val episode = PlayRecord(page.ownCoverUrl, j.drama.play.jowosdk.entity.DramaPlay(), 1, 1, CoverSource.DEFAULT,
            container = android.widget.FrameLayout(controller.get()))
        DramaPlayHelper.playEpisode(page, episode, page.currentIndex, "f1", "", "")
        page.immersiveModeCount = 10
        page.playerView.onClickPause!!.invoke()
        assertEquals(0, page.immersiveModeCount)
        controller.pause().stop().destroy()
    }
}
