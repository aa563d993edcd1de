package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.ImitalfiService
import android.app.NotificationManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J21: the continue-watching foreground service ImitalfiService, started by SdkBootstrap.startImitalfiService() (ActionDispatcher case 9). */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingServiceTest {
    @Before
    fun moduleReady() {
        // sdkInitCoroutine marks the module ready once its store is open; its database name is hidden, so the tests begin behind it.
        SdkBootstrap.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun moduleDown() {
        SdkBootstrap.initialized = false
    }

    private fun startedService(): ImitalfiService {
        val app = RuntimeEnvironment.getApplication()
        SdkBootstrap.startImitalfiService()
        val start = shadowOf(app).nextStartedService
        assertEquals(ImitalfiService::class.java.name, start.component!!.className)
        return Robolectric.buildService(ImitalfiService::class.java, start).create().startCommand(0, 1).get()
    }

    @Test
    fun theServiceRunsInTheForegroundWithItsNotification() {
        val service = startedService()
        assertTrue(service.foregroundStarted)
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun withNotificationsOffTheServiceStopsItself() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val service = startedService()
        assertFalse(service.foregroundStarted)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun noDramaToContinueStopsTheService() {
        val app = RuntimeEnvironment.getApplication()
        ContinuationHelper.currentItemData.value = null
        assertEquals(ImitalfiService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
