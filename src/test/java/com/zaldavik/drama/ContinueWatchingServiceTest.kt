package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import alrodor.conskres.carlit.ministrik.ImitalfiService
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The continue-watching foreground service ImitalfiService, started by SdkBootstrap.startImitalfiService() (ActionDispatcher case 9). */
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
        ContinuationHelper.currentItem = null
    }

    private fun dramaToContinue() {
        ContinuationHelper.currentItem = DramaSummary(
            sourceId = "d-1", vid = 1L, language = CurrentUserId.currentLanguage(), rawJson = "",
            sourceType = "", dubbing = 0, title = "A drama", currentEpisode = 3,
        )
    }

    private fun startedService(): ImitalfiService {
        val app = RuntimeEnvironment.getApplication()
        SdkBootstrap.startImitalfiService()
        val start = shadowOf(app).nextStartedService
        assertEquals(ImitalfiService::class.java.name, start.component!!.className)
        return Robolectric.buildService(ImitalfiService::class.java, start).create().startCommand(0, 1).get()
    }

    @Test
    fun theServiceShowsTheDramaToContinueInTheForeground() {
        dramaToContinue()
        val service = startedService()
        assertTrue(service.foregroundStarted)
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification.contentView)
        // A tap goes through the notification trampoline.
        assertEquals(GlaosablActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun withoutADramaToContinueTheServiceStopsItself() {
        val service = startedService()
        assertFalse(service.foregroundStarted)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withNotificationsOffTheServiceStopsItself() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        dramaToContinue()
        val service = startedService()
        assertFalse(service.foregroundStarted)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theSystemsForegroundTimeoutStopsTheService() {
        dramaToContinue()
        val service = startedService()
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        assertFalse(service.foregroundStarted)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun noDramaToContinueStopsTheService() {
        val app = RuntimeEnvironment.getApplication()
        // The notification module's start, which DramaApplication.onCreate runs behind its package check, then ready.
        SdkBootstrap.initialized = false
        SdkBootstrap.init(app, AppCallbacks())
        SdkBootstrap.initialize(app)
        ContinuationHelper.currentItemData.value = null
        assertEquals(ImitalfiService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun beforeTheModuleIsReadyNothingIsStopped() {
        val app = RuntimeEnvironment.getApplication()
        SdkBootstrap.initialized = false
        SdkBootstrap.init(app, AppCallbacks())
        ContinuationHelper.currentItemData.value = null
        assertNull(shadowOf(app).nextStoppedService)
    }
}
