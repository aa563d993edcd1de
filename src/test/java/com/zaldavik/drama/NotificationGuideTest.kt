package com.zaldavik.drama

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.prerndan.MaximmagActivity

/** The floating button over the main screen opens the notification-permission guide (MaximmagActivity), whose buttons close it. */
@RunWith(RobolectricTestRunner::class)
class NotificationGuideTest {
    @Test
    fun theFloatingButtonOverTheMainScreenOpensTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(DamphauActivity::class.java, Intent(app, DamphauActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(ServiceLocator.getTracker().isShowing)
        val button = ServiceLocator.getService().view!!
        assertTrue(button.parent != null)
        // The button drops taps within 500 ms of the clock's start (the host's clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) Unit
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // On API 32 and later the button opens the settings screen, then the guide over it half a second later
        // (the host hands out the started intents newest first).
        val guide = shadowOf(main).nextStartedActivity
        assertEquals(MaximmagActivity::class.java.name, guide.component!!.className)
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).nextStartedActivity.action)

        val screen = Robolectric.buildActivity(MaximmagActivity::class.java, guide).setup().get()
        // The program's activity callbacks take the button off every screen but the main one.
        assertFalse(ServiceLocator.getTracker().isShowing)
        screen.binding.primaryButton.performClick()
        assertTrue(screen.isFinishing)
    }
}
