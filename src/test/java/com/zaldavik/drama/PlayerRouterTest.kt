package com.zaldavik.drama

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * ActivityLauncher2 picks the player by the drama id's prefix. The prefixes are hidden values (""), so every
 * id matches the first one, player A (DepstuffActivity); FeatureFlags' choice between players B and C lies behind it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerRouterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDramaIdOpensPlayerAInANewTaskWhenLaunchedFromTheApplication() {
        DepstuffActivity.launch(app, "drama-1")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DepstuffActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun launchedFromAnActivityThePlayerStaysInItsTask() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).get()
        DepstuffActivity.launch(host, "drama-1", 3, 10)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DepstuffActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun noDramaIdOpensNoPlayer() {
        ActivityLauncher2.launch(DepstuffActivity.Companion, app, null, 1, 0, false, false, 208)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
