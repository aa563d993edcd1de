package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Thortter
import androidx.work.NetworkType
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics upload worker Thortter, scheduled once after events are saved and every 15 minutes, on a network. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    @Test
    fun savedEventsScheduleTheUploadOnANetwork() {
        val app = RuntimeEnvironment.getApplication()
        DeferredHolder.enqueueSync(app)
        val infos = WorkManager.getInstance(app).getWorkInfosByTag(Thortter::class.java.name).get(10, TimeUnit.SECONDS)
        assertTrue(infos.isNotEmpty())
        assertEquals(NetworkType.CONNECTED, infos.last().constraints.requiredNetworkType)
    }

    @Test
    fun theModuleStartSchedulesTheUploadEvery15Minutes() {
        val app = RuntimeEnvironment.getApplication()
        SdkBootstrap.onInitialized(app)
        val infos = WorkManager.getInstance(app).getWorkInfosByTag(Thortter::class.java.name).get(10, TimeUnit.SECONDS)
        val periodic = infos.single { it.periodicityInfo != null }
        assertEquals(TimeUnit.MINUTES.toMillis(15), periodic.periodicityInfo!!.repeatIntervalMillis)
    }
}
