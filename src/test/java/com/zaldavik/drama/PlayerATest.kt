package com.zaldavik.drama

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Medigri
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

/** Player A (DepstuffActivity) shows the ShortPlay SDK's detail page (Seekvan) for the drama it loads. */
@RunWith(RobolectricTestRunner::class)
class PlayerATest {
    @Test
    fun theLoadedDramaPlaysInTheDetailPageUnderItsTitle() {
        val controller = PlayerScreens.open(DepstuffActivity::class.java, PlayerScreens.drama(episodes = 5))
        val activity = controller.get()
        assertFalse(activity.isFinishing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(page is Seekvan)
        assertTrue(page!!.isAdded)
        assertEquals("Title", activity.findViewById<TextView>(R.id.wagoenz).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theEpisodesAfterTheFreeOnesNeedAnAd() {
        // The settings' defaults (no remote settings under the tests): three free episodes, then an ad for each one
        val activity = PlayerScreens.open(DepstuffActivity::class.java, PlayerScreens.drama(episodes = 6)).get()
        assertEquals(listOf(4, 5, 6), (1..6).filter { activity.unlockedIndexes.get(it, 0) == 1 })
        // ... and the SDK's page is told to put its ads between episodes there (zero-based episode positions)
        assertEquals(listOf(3, 4, 5), NativeAdPool(activity).getDetailDrawAdPositions())
    }

    @Test
    fun theEpisodeButtonOfThePageOpensTheEpisodePicker() {
        val activity = PlayerScreens.open(DepstuffActivity::class.java, PlayerScreens.drama(episodes = 5)).get()
        val button = PlayerScreens.find(activity.window.decorView, Medigri::class.java)!!
        // The button drops clicks within 500 ms of the last one (the clock starts near 0 under Robolectric)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        button.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog is EpisodePickerDialog)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun anIntentWithoutADramaIdClosesThePlayer() {
        val controller = org.robolectric.Robolectric.buildActivity(DepstuffActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aDramaOfTheHiddenCategoryClosesThePlayer() {
        val drama = PlayerScreens.drama()
        drama.cachedShortPlay = com.bytedance.sdk.shortplay.api.ShortPlay(7L, "Title", 5, 1, "", "", "en").apply {
            categories = arrayListOf(com.bytedance.sdk.shortplay.api.ShortPlay.ShortPlayCategory(1000701L, ""))
        }
        val controller = PlayerScreens.open(DepstuffActivity::class.java, drama)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun theGivenEpisodesPlayThroughMedia3AndTheControlsAct() {
        val drama = PlayerScreens.drama(episodes = 3)
        drama.cachedShortPlay = com.bytedance.sdk.shortplay.api.ShortPlay(7L, "Title", 3, 1, "", "", "en").apply {
            episodes = (1..3).map { com.bytedance.sdk.shortplay.api.EpisodeData(it, "", PlayerScreens.playable("a$it.wav"), 4) }
        }
        val activity = PlayerScreens.open(DepstuffActivity::class.java, drama).get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar)!!
        val engine = PlayerScreens.exoPlayerOf(page, com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment::class.java)
        PlayerScreens.until { engine.isPlaying }
        assertEquals(drama.cachedShortPlay!!.episodes[0].playUrl, engine.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(engine.isPlaying)
        assertEquals(1, activity.mCurrentPlaybackState)

        // Paused and resumed as the screen does around its interstitials
        activity.pausePlay()
        PlayerScreens.play(50)
        assertFalse(engine.isPlaying)
        assertEquals(2, activity.mCurrentPlaybackState)
        activity.resumePlay()
        PlayerScreens.play(50)
        assertEquals(1, activity.mCurrentPlaybackState)

        // The progress bar released at second 3 seeks there
        PlayerScreens.find(page.requireView(), zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Fracentar::class.java)!!
            .getOnStopTrackingTouch().invoke(3)
        assertEquals(3_000L, engine.currentPosition)

        // The episode picker's pick: episode 3 plays
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PlayerScreens.find(activity.window.decorView, Medigri::class.java)!!.performClick()
        PlayerScreens.play(100)
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.arterfir)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        PlayerScreens.until { engine.isPlaying && engine.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("a3.wav") }
        assertEquals(3, activity.currentIndex)
        assertEquals(drama.cachedShortPlay!!.episodes[2].playUrl, engine.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(engine.isPlaying)
    }

    @Test
    fun pausingThePlayerPutsItsDramaIntoTheWatchHistory() {
        ContinuationHelper.currentItemData.value = null
        val drama = PlayerScreens.drama(episodes = 5)
        val activity = PlayerScreens.open(DepstuffActivity::class.java, drama).get()
        activity.pausePlay()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.cachedShortPlay, ContinuationHelper.currentItemData.value)
        assertTrue(drama.seenAt > 0)
    }
}
