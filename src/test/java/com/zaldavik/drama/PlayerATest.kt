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

/** J11: player A (DepstuffActivity) shows the ShortPlay SDK's detail page (Seekvan) for the drama it loads. */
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
}
