package com.zaldavik.drama

import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Medigri

/** The rules the players rest on: episode unlock, next and previous, progress saved. */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    /** Player C's controller joins the media session service (a session id stays taken until its service is destroyed). */
    private var service: org.robolectric.android.controller.ServiceController<*>? = null

    @org.junit.After
    fun sessionServiceDestroyed() {
        service?.destroy()
    }

    /** A drama for player A whose episodes have play URLs, recorded as last watched at [episode] and [second]. */
    private fun dramaForPlayerA(episodes: Int, episode: Int = 1, second: Int = 0) = PlayerScreens.drama(episodes).apply {
        currentEpisode = episode
        progress = second
        cachedShortPlay = ShortPlay(7L, "Title", episodes, 1, "", "", "en").apply {
            this.episodes = (1..episodes).map { EpisodeData(it, "", PlayerScreens.playable("a$it.wav"), 60) }
        }
    }

    private fun engineOf(activity: DepstuffActivity) = PlayerScreens.exoPlayerOf(
        activity.supportFragmentManager.findFragmentById(R.id.vegbar)!!, ShortPlayDetailFragment::class.java)

    private fun playing(engine: Player) = engine.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment

    // Episode unlock

    @Test
    fun thePickerJumpsAsFarAsTheNextEpisodeThatNeedsAnAdButNotPastIt() {
        // Six episodes, settings' defaults: 1-3 free, 4-6 each need an ad
        val activity = PlayerScreens.open(DepstuffActivity::class.java, dramaForPlayerA(episodes = 6)).get()
        val engine = engineOf(activity)
        PlayerScreens.until { engine.isPlaying }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PlayerScreens.find(activity.window.decorView, Medigri::class.java)!!.performClick()
        PlayerScreens.play(100)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.arterfir)

        // Episode 5 lies past episode 4, the first one after the watched ones that needs an ad: refused
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        PlayerScreens.play(100)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hikeou), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(1, activity.currentIndex)
        assertEquals("a1.wav", playing(engine))

        // Episode 4 itself may be picked; no ad is ready under the tests, so the listener lets it play without one
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        PlayerScreens.until { engine.isPlaying && playing(engine) == "a4.wav" }
        assertEquals(4, activity.currentIndex)
        assertEquals("a4.wav", playing(engine))
        assertTrue(engine.isPlaying)
    }

    @Test
    fun theSettingsGiveTheFreeEpisodesAndHowOftenAnAdUnlocksTheRest() {
        // Remote settings as the app applies them: 2 free episodes, then one ad unlocks each run of 2
        val app = RuntimeEnvironment.getApplication()
        AppRuntimeUtils.preferences = app.getSharedPreferences(app.packageName, android.content.Context.MODE_PRIVATE)
        kotlinx.coroutines.runBlocking {
            AdConfigManager.applyConfig(AdConfig7().create(org.json.JSONObject("{\"player_ads_start\":2,\"player_ads_interval\":2}")))
        }
        try {
            val activity = PlayerScreens.open(DepstuffActivity::class.java, dramaForPlayerA(episodes = 6)).get()
            // The first episode of each run needs the ad; the second plays on the same unlock
            assertEquals(listOf(3, 5), (1..6).filter { activity.unlockedIndexes.get(it, 0) == 1 })
            assertEquals(listOf(2, 4), NativeAdPool(activity).getDetailDrawAdPositions())
        } finally {
            // The settings stay in the process: the other tests of this class run on the defaults
            kotlinx.coroutines.runBlocking { AdConfigManager.applyConfig(AdConfig7()) }
        }
    }

    // Next and previous

    @Test
    fun playerAsPushNextAndPreviousStopAtTheEndsAndAFinishedEpisodePlaysTheNext() {
        val activity = PlayerScreens.open(DepstuffActivity::class.java, dramaForPlayerA(episodes = 3)).get()
        val engine = engineOf(activity)
        PlayerScreens.until { engine.isPlaying }
        // The playback notification's previous at episode 1: nothing before it
        activity.playPreviousFromPush()
        PlayerScreens.play(500)
        assertEquals(1, activity.currentIndex)
        assertEquals("a1.wav", playing(engine))
        // ... its next: episode 2
        activity.playNextFromPush()
        PlayerScreens.until { engine.isPlaying && playing(engine) == "a2.wav" }
        assertEquals(2, activity.currentIndex)
        // The page plays on by itself (enableAutoPlayNext): episode 2, sought to its last second, ends; episode 3 follows
        activity.onSeekToFormPush(59)
        PlayerScreens.until { engine.isPlaying && playing(engine) == "a3.wav" }
        assertEquals(3, activity.currentIndex)
        // ... and after the last, next has nowhere to go
        activity.playNextFromPush()
        PlayerScreens.play(500)
        assertEquals(3, activity.currentIndex)
        assertEquals("a3.wav", playing(engine))
    }

    @Test
    fun nextAndPreviousStopAtTheEndsOfTheDrama() {
        service = PlayerScreens.sessionService()
        val (page, adapter) = PlayerScreens.answeredPlayerC(PlayerScreens.drama(episodes = 3))
        val activity = page.requireActivity() as VirtiativActivity
        page.playPrevious()
        PlayerScreens.play(300)
        assertEquals(1, activity.currentIndex)

        page.startPlayIndex(3)
        PlayerScreens.play(300)
        page.playNext()
        PlayerScreens.play(300)
        assertEquals(3, activity.currentIndex)

        page.playPrevious()
        PlayerScreens.until { adapter.currentHolder?.playerHolder?.player?.let { it.isPlaying && playing(it) == "c2.wav" } == true }
        assertEquals(2, activity.currentIndex)
        assertEquals("c2.wav", playing(adapter.currentHolder!!.playerHolder!!.player))
    }

    @Test
    fun aFinishedEpisodeGoesOnToTheNextButTheLastOneStaysOnItsEnd() {
        service = PlayerScreens.sessionService()
        val (page, adapter) = PlayerScreens.answeredPlayerC(PlayerScreens.drama(episodes = 2), seconds = 1)
        val activity = page.requireActivity() as VirtiativActivity
        PlayerScreens.play(1_500)
        assertEquals(2, activity.currentIndex)
        PlayerScreens.play(2_000)
        assertEquals(2, activity.currentIndex)
        val last = adapter.currentHolder!!.playerHolder!!.player
        assertEquals("c2.wav", playing(last))
        assertEquals(Player.STATE_ENDED, last.playbackState)
    }

    // Progress saved

    @Test
    fun playerCOpensAtTheRecordedEpisodeAndSecondAndLeavingKeepsWhereItStands() {
        service = PlayerScreens.sessionService()
        val drama = PlayerScreens.drama(episodes = 3).apply { currentEpisode = 2; progress = 20 }
        val (_, adapter, controller) = PlayerScreens.answeredPlayerC(drama)
        val engine = adapter.currentHolder!!.playerHolder!!.player
        assertEquals("c2.wav", playing(engine))
        assertTrue("at ${engine.currentPosition}", engine.currentPosition >= 20_000L)
        // The screen goes to the background: the page keeps where the episode stands in its progress store
        controller.pause()
        val episode = adapter.currentHolder!!.currentItem!!
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("playback_progress", 0)
            .getLong(ProgressStore.positionKey("${episode.config.id}_2"), -1L)
        assertEquals(engine.currentPosition, saved)
    }

    @Test
    fun playerAOpensAtTheRecordedEpisodeAndSecondAndRecordsWhereItPlays() {
        val drama = dramaForPlayerA(episodes = 3, episode = 2, second = 10)
        val activity = PlayerScreens.open(DepstuffActivity::class.java, drama).get()
        val engine = engineOf(activity)
        PlayerScreens.until { engine.isPlaying }
        PlayerScreens.play(1_500)
        assertEquals("a2.wav", playing(engine))
        assertTrue("at ${engine.currentPosition}", engine.currentPosition >= 10_000L)
        // Once the episode has played, each progress report goes into the drama's record
        assertEquals(2, drama.currentEpisode)
        // (the page reports the second every 250 ms, so the record may be one second behind the engine)
        val second = (engine.currentPosition / 1000).toInt()
        assertTrue("recorded ${drama.progress} at $second", drama.progress in maxOf(11, second - 1)..second)
    }

    @Test
    fun aSavedProgressGoesToTheStoreEvenBeforeItsPostedValueLands() {
        ContinuationHelper.currentItemData.value = null
        val drama = PlayerScreens.drama(episodes = 3)
        // The store's name is a hidden value that Room refuses here: its refusal shows that the drama was written.
        val write = runCatching { kotlinx.coroutines.runBlocking { ContinuationHelper.updateItem(drama, 2, 30, 0) } }
        assertTrue("${write.exceptionOrNull()}", write.exceptionOrNull() is IllegalArgumentException)
        assertEquals(2, drama.currentEpisode)
    }
}
