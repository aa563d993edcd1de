package com.zaldavik.drama

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

/**
 * J13: player C (VirtiativActivity) pages the drama's episodes in the Media3 fragment Adminaximu;
 * J20: its MediaController joins the media session of CrodiblService (a Media3 MediaSessionService).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerCTest {
    @Test
    fun theEpisodesPageInTheMedia3PlayerWhoseControllerJoinsTheSessionService() {
        val service = PlayerScreens.sessionService()
        val controller = PlayerScreens.open(VirtiativActivity::class.java, PlayerScreens.drama(episodes = 5))
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        assertFalse(activity.isFinishing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(page is Adminaximu)
        val pager = page!!.requireView().findViewById<ViewPager2>(R.id.elastderpi)

        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals("Title", activity.findViewById<TextView>(R.id.wagoenz).text.toString())
        assertTrue(service.get().session!!.connectedControllers.isNotEmpty())
        controller.pause().stop().destroy()
        service.destroy()
    }

    /** Opens player C and gives its page start options that ask for the stored position (no start second). */
    private fun pageAskingForTheStoredPosition(): Pair<Adminaximu, ExpirableResource> {
        val service = PlayerScreens.sessionService()
        val activity = PlayerScreens.open(VirtiativActivity::class.java, PlayerScreens.drama(episodes = 5)).get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar) as Adminaximu
        val adapter = page.requireView().findViewById<ViewPager2>(R.id.elastderpi).adapter as EpisodeListAdapter
        val first = (adapter.items[0] as TypedOwnerEntry).owner
        page.setData(first.config, ImageOptions(ImageRequestOptions()), activity.detailListener!!)
        service.destroy()
        return page to first
    }

    private fun store(episode: ExpirableResource, positionMs: Long, savedAt: Long) {
        val key = "${episode.config.id}_${episode.data.index}"
        RuntimeEnvironment.getApplication().getSharedPreferences("playback_progress", 0).edit()
            .putLong(ProgressStore.positionKey(key), positionMs).putLong(ProgressStore.timeKey(key), savedAt).commit()
    }

    @Test
    fun aStoredPositionResumesTheStartEpisodeOnce() {
        val (page, first) = pageAskingForTheStoredPosition()
        store(first, 42_000L, System.currentTimeMillis())
        assertEquals(42, page.getVideoStartTimeSeconds(first))
        assertEquals(0, page.getVideoStartTimeSeconds(first))
    }

    @Test
    fun aPositionOlderThanAWeekOrShorterThanThreeSecondsIsIgnored() {
        val (page, first) = pageAskingForTheStoredPosition()
        store(first, 42_000L, System.currentTimeMillis() - 8 * 24 * 3_600_000L)
        assertEquals(0, page.getVideoStartTimeSeconds(first))
        val (again, episode) = pageAskingForTheStoredPosition()
        store(episode, 2_000L, System.currentTimeMillis())
        assertEquals(0, again.getVideoStartTimeSeconds(episode))
    }
}
