package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.content.Intent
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

/** J19: a tapped notification opens GlaosablActivity, which reopens the app's host activity with the notification's extras. */
@RunWith(RobolectricTestRunner::class)
class NotificationTrampolineTest {
    @Before
    fun hostIsTheLauncher() {
        // DramaApplication.onCreate sets the host behind its package check, which the tests' package doesn't pass.
        CoroutineHub.hostClass = SmelltioActivity::class.java
    }

    @Test
    fun theTapReopensTheHostWithTheExtras() {
        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(app, GlaosablActivity::class.java).putExtra("drama", "d-42").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val trampoline = Robolectric.buildActivity(GlaosablActivity::class.java, tap).setup().get()
        assertTrue(trampoline.isFinishing)
        val next = shadowOf(trampoline).nextStartedActivity
        assertEquals(SmelltioActivity::class.java.name, next.component!!.className)
        assertEquals("d-42", next.getStringExtra("drama"))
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
