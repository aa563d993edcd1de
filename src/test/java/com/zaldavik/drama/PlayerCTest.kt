package com.zaldavik.drama

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.compitio.furnit.Vaclusio

/**
 * Player C (VirtiativActivity) pages the drama's episodes in the Media3 fragment Adminaximu;
 * its MediaController joins the media session of CrodiblService (a Media3 MediaSessionService).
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

    @Test
    fun theAnsweredPlayUrlPlaysInTheSessionPlayerAndTheControlsAct() {
        val service = PlayerScreens.sessionService()
        val (page, adapter) = PlayerScreens.answeredPlayerC(PlayerScreens.drama(episodes = 3))
        val activity = page.requireActivity() as VirtiativActivity
        val engine = adapter.currentHolder!!.playerHolder!!.player
        assertEquals("c1.wav", engine.currentMediaItem?.localConfiguration?.uri?.lastPathSegment)
        assertTrue(engine.isPlaying)
        // The media session carries the page's player, and the page's listener heard "playing"
        assertTrue((CrodiblService.mediaSession!!.player as androidx.media3.common.ForwardingPlayer).wrappedPlayer === engine)
        assertEquals(1, activity.currentPlaybackState)

        page.pausePlay()
        PlayerScreens.play(50)
        assertFalse(engine.isPlaying)
        assertEquals(2, activity.currentPlaybackState)
        page.setCurrentPlayTimeSeconds(2)
        assertEquals(2_000L, engine.currentPosition)
        page.startPlay()
        PlayerScreens.play(50)
        assertTrue(engine.isPlaying)

        // The episode list's pick: episode 3 plays in its own page
        page.startPlayIndex(3)
        PlayerScreens.until { adapter.currentHolder?.playerHolder?.player?.let { it.isPlaying && it.currentMediaItem?.localConfiguration?.uri?.lastPathSegment == "c3.wav" } == true }
        assertEquals(3, activity.currentIndex)
        val third = adapter.currentHolder!!.playerHolder!!.player
        assertEquals("c3.wav", third.currentMediaItem?.localConfiguration?.uri?.lastPathSegment)
        assertTrue(third.isPlaying)
        service.destroy()
    }

    /** The wait on a player's state hides a page's loading view once that player ends. */
    @Test
    fun theLoadingViewFollowsThePlayersState() {
        val service = PlayerScreens.sessionService()
        val (page, adapter) = PlayerScreens.answeredPlayerC(PlayerScreens.drama(episodes = 3))
        page.pausePlay()
        PlayerScreens.play(50)
        val holder = adapter.currentHolder!!
        // A player of its own, so that only the wait acts on the page's loading view
        val engine = ExoPlayer.Builder(page.requireContext()).build()
        val wait = page.lifecycleScope.launch { DramaPlayerController2(engine, Dispatchers.Main).playerWaitLambda(holder) }
        ShadowLooper.idleMainLooper()
        holder.showLoading()
        engine.prepare() // nothing to play: it ends at once
        PlayerScreens.play(50)
        assertEquals(View.GONE, holder.loadingContainer.visibility)
        wait.cancel()
        engine.release()
        service.destroy()
    }

    /** The quality chosen for the episode the user pages to (before any quality is picked) goes to that episode's player, not to the one left. */
    @Test
    fun theEpisodePagedToGetsTheAutomaticQuality() {
        val service = PlayerScreens.sessionService()
        val activity = PlayerScreens.open(VirtiativActivity::class.java, PlayerScreens.drama(episodes = 3)).get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar) as Adminaximu
        val adapter = page.requireView().findViewById<ViewPager2>(R.id.elastderpi).adapter as EpisodeListAdapter
        for (entry in adapter.items) {
            val item = (entry as TypedOwnerEntry).owner
            item.data.playInfoListJson = org.json.JSONArray().put(org.json.JSONObject().put("", PlayerScreens.playable("q${item.data.index}.wav"))).toString()
        }
        val first = adapter.currentHolder!!.currentItem!!
        ReferrerHandler(page, first.data.index, first, 0).onSuccess()
        page.startPlayIndex(2)
        assertEquals(2, adapter.currentHolder!!.currentItem!!.data.index)
        assertEquals(Resolution2.ExtremelyHigh, adapter.currentHolder!!.playerHolder!!.state.value.mode)
        service.destroy()
    }

    /** The HD button shows the episode's qualities; the one picked is kept for the episodes that follow. */
    @Test
    fun theHdButtonShowsTheQualitiesAndKeepsThePickedOne() {
        val service = PlayerScreens.sessionService()
        val (page, _) = PlayerScreens.answeredPlayerC(PlayerScreens.drama(episodes = 3))
        val listener = (page.requireActivity() as VirtiativActivity).detailListener!!
        PlayerScreens.play(600) // the button takes one tap in 500 ms
        listener.lastVideoInfo = VideoPlayInfo(listOf(QualityOption.Standard, QualityOption.High), QualityOption.Auto)
        val button = ViewUtils3.findChildrenOfType(page.requireView(), Vaclusio::class.java).first()
        button.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as SelectionBottomSheet
        assertTrue(sheet.isShowing)
        assertEquals(listOf(QualityOption.Standard, QualityOption.High), sheet.selectionState.supportedResolutions)
        sheet.listener.onResolutionChanged(QualityOption.High)
        assertEquals(QualityOption.High, listener.pendingResolution)
        assertEquals(QualityOption.High, listener.lastVideoInfo!!.currentResolution)
        service.destroy()
    }
}
