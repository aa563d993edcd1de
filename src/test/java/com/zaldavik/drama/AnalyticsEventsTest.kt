package com.zaldavik.drama

import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's analytics events (StartupTracker.trackEvent) go through the event queue (RequestScheduler) to the
 * local store (PersistenceManager), which the upload worker (Thortter) uploads from. DramaApplication.startSdks starts the queue
 * behind its package check, which fails under the tests: these tests begin behind it, setting what it sets
 * (AppRuntimeUtils.initialized and the session). The store's database is named by a hidden value, so it is never
 * ready: an event handed to it waits in DeferredHolder.scope.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    private val waiting get() = DeferredHolder.scope.coroutineContext[Job]!!.children.count()

    private fun startQueue() {
        val app = RuntimeEnvironment.getApplication()
        AppRuntimeUtils.initialized = true
        AppRuntimeUtils.sessionHolder = InterstitialAdAdapter(SdkSetup(app, "", "", "", "", "", InterstitialAdAdapter2(),
            StorageSetup(emptyList()), SessionConfig(LoadStrategy.PRIMARY, ExpirationPolicy.STANDARD, emptyList(), ItemCallback(13)),
            TextPair("", "")))
    }

    @After
    fun stopQueue() {
        AppRuntimeUtils.initialized = false
    }

    /** Runs what the event executors hold, then waits up to 2 s for [done]. */
    private fun settle(done: () -> Boolean) {
        EventExecutors.secondary.submit {}.get()
        val end = System.currentTimeMillis() + 2000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aTrackedEventIsHandedToTheStore() {
        AppRuntimeUtils.initialized = false
        val before = waiting
        StartupTracker.trackEvent("before_start")
        settle { true }
        assertEquals(before, waiting)

        startQueue()
        StartupTracker.trackEvent("opened", "tab" to 1)
        settle { waiting > before }
        assertEquals(before + 1, waiting)
        assertEquals(0, RequestScheduler.pendingCount)
        assertTrue(RequestScheduler.pendingQueue.isEmpty())
    }

    /**
     * The queue's rules: a batch leaves the pending queue at once and the worker goes idle when it is empty (events
     * sent one after the other here: events that come while a batch is being handed on race with the worker); a name
     * that matches the hidden retry pattern (which is empty, so only the empty name does) takes the retry path instead.
     */
    @Test
    fun theQueueDrainsToIdleAndRoutesRetryNames() {
        startQueue()
        for (name in listOf("a", "b")) {
            val before = waiting
            StartupTracker.trackEvent(name)
            settle { RequestScheduler.isIdle.get() && waiting > before }
            assertTrue(RequestScheduler.isIdle.get())
        }
        assertEquals(0, RequestScheduler.pendingCount)
        assertFalse(RequestScheduler.isProcessing)

        val beforeRetry = waiting
        StartupTracker.trackEvent("")
        settle { RequestScheduler.isProcessing && waiting > beforeRetry }
        assertTrue(RequestScheduler.isProcessing)
        assertEquals(0, RequestScheduler.pendingCount)
    }

    /**
     * An organic install's attribution (no campaign), as the Adjust SDK hands it to the app, keeps no campaign. Its event's
     * name is hidden (""), which takes the queue's retry path: the queue stays stopped here, as the other tests expect it.
     */
    @Test
    fun anAttributionWithoutACampaignKeepsNoCampaign() {
        AttributionListener().onAttributionRead(AdjustAttribution().apply { network = "Organic" })
        assertEquals("", UserPrefs.campaignKey.get())
    }
}
