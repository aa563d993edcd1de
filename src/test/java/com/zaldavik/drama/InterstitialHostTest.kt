package com.zaldavik.drama

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.IntdetouActivity

/** The interstitial host (IntdetouActivity) pauses the player, asks for the ad and closes on the ad's end states 1, 2 and 7. */
@RunWith(RobolectricTestRunner::class)
class InterstitialHostTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withNoAdToShowTheHostClosesAndMarksTheFlowDone() {
        AdFlowState.completed = false
        // Nothing in the tree starts the host: it is opened as Android opens an explicit intent.
        val host = Robolectric.buildActivity(IntdetouActivity::class.java, Intent(app, IntdetouActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(host.isFinishing)
        assertTrue(AdFlowState.completed)
    }

    @Test
    fun onlyTheAdsEndStatesCloseTheHostAndOnlyOnce() {
        val closing = AdResults.entries.filter { it.ordinal in setOf(1, 2, 7) }
        assertEquals(3, closing.size)
        for (state in AdResults.entries) {
            AdFlowState.completed = false
            val host = Robolectric.buildActivity(IntdetouActivity::class.java, Intent(app, IntdetouActivity::class.java)).get()
            host.processAdState(state)
            assertEquals(state.name, state in closing, host.isFinishing)
            assertEquals(state.name, state in closing, AdFlowState.completed)
            if (state in closing) {
                AdFlowState.completed = false
                host.processAdState(state)
                host.toMain()
                assertFalse(AdFlowState.completed)
            }
        }
    }
}
