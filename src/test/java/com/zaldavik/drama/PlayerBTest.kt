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

/** Player B (ScenratioActivity) shows the premium detail page (PremiumShortPlayDetailFragment) on the video engine. */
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

    @Test
    fun theLoadedEpisodePlaysThroughTheVideoEngineAndTheControlsAct() {
        val drama = PlayerScreens.drama(episodes = 1)
        val activity = PlayerScreens.open(ScenratioActivity::class.java, drama).get()
        PlayerScreens.play(300)
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar) as PremiumShortPlayDetailFragment
        // The page's request for the episode's play data is answered (its keys are hidden values, so one key carries the URL)
        val episode = com.zaldavik.drama.EpisodeInfo(1).apply {
            episodeIndex = 1; episodeNumber = 1; vid = "v1"; videoId = "v1"
            videoModelJson = org.json.JSONArray().put(org.json.JSONObject().put("", PlayerScreens.playable("b1.wav"))).toString()
        }
        val answer = com.zaldavik.drama.EntryList().apply { items.add(com.zaldavik.drama.CachedVideoInfo(drama.cachedMeta, episode)) }
        com.zaldavik.drama.DetailLoadRequest().apply { fragment = java.lang.ref.WeakReference(page) }.handle(answer)
        PlayerScreens.play(100)

        val engine = (PremiumShortPlayDetailFragment.accessPlayPageAdapter(page).currentHolder as com.zaldavik.drama.ShortPlayViewHolder)
            .playerController.engine
        val media3 = PlayerScreens.exoPlayerOf(engine)
        PlayerScreens.until { media3.isPlaying }
        assertEquals("b1.wav", media3.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        assertTrue(media3.isPlaying)
        assertEquals(1, activity.mCurrentPlaybackState)

        page.pausePlay()
        PlayerScreens.play(50)
        assertFalse(media3.isPlaying)
        assertEquals(2, activity.mCurrentPlaybackState)
        page.setCurrentPlayTimeSeconds(5)
        assertEquals(5_000L, media3.currentPosition)
        page.startPlay()
        PlayerScreens.play(50)
        assertEquals(1, activity.mCurrentPlaybackState)
    }

    @Test
    fun pausingThePlayerStoresTheEpisodeContinuationCountOfItsDrama() {
        val activity = PlayerScreens.open(ScenratioActivity::class.java, PlayerScreens.drama(episodes = 1)).get()
        activity.pausePlay()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(mapOf("drama-1" to 1), activity.adRuleHelper.episodeContinueShowNums)
    }
}
