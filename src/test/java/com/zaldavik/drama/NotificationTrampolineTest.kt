package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/** A tapped notification opens GlaosablActivity, which reopens the app's host activity with the notification's extras. */
@RunWith(RobolectricTestRunner::class)
class NotificationTrampolineTest {
    @Before
    fun hostIsTheLauncher() {
        // DramaApplication.onCreate sets the host behind its package check, which the tests' package doesn't pass.
        CoroutineHub.hostClass = SmelltioActivity::class.java
        SdkBootstrap.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun moduleDown() {
        SdkBootstrap.initialized = false
        ContinuationHelper.currentItem = null
    }

    @Test
    fun theContinueWatchingTapReopensTheHostWithItsExtras() {
        ContinuationHelper.currentItem = DramaSummary(
            sourceId = "d-1", vid = 1L, language = CurrentUserId.currentLanguage(), rawJson = "", sourceType = "", dubbing = 0,
        )
        val tap = shadowOf(NotificationHelper.buildCustomNotification()!!.contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(GlaosablActivity::class.java, tap).setup().get()
        assertTrue(trampoline.isFinishing)
        val next = shadowOf(trampoline).nextStartedActivity
        assertEquals(SmelltioActivity::class.java.name, next.component!!.className)
        assertEquals(tap.extras!!.keySet(), next.extras!!.keySet())
        for (key in tap.extras!!.keySet()) assertEquals(tap.extras!!.get(key), next.extras!!.get(key))
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun aSourceMapsToItsTriggerOrToNone() {
        assertEquals(TriggerType2.WORK_MANAGER, CoroutineHub.findMatchingType(CacheContext.WORK_MANAGER))
        assertEquals(TriggerType2.USER_PRESENT, CoroutineHub.findMatchingType(CacheContext.USER_PRESENT))
        // A source bound to no trigger fires nothing.
        assertNull(CoroutineHub.findMatchingType(CacheContext.CACHE_FALLBACK))
    }
}
