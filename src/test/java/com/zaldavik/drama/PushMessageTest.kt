package com.zaldavik.drama

import alrodor.conskres.strokiabl.divweve.vacanagi.MedurgeService
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A push message reaches MedurgeService, which hands it to the app's event hub (queued until the hub starts); a new token is stored. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private fun message(id: String) = RemoteMessage.Builder("app@fcm").setMessageId(id).addData("k", "v").build()

    private fun queued() = synchronized(AppEventHub.pendingEvents) { AppEventHub.pendingEvents.toList() }

    @Before
    fun hubNotStarted() {
        AppEventHub.job?.cancel()
        AppEventHub.started = false
        synchronized(AppEventHub.pendingEvents) { AppEventHub.pendingEvents.clear() }
    }

    @Test
    fun aMessageBeforeTheHubStartsIsQueued() {
        val service = Robolectric.buildService(MedurgeService::class.java).create().get()
        // As Firebase hands a received push to the service (on its worker thread).
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-1").putExtra("k", "v"))
        val queued = queued()
        assertEquals(1, queued.size)
        assertEquals("m-1", queued[0].name)
        assertEquals(mapOf("k" to "v"), queued[0].params)
    }

    @Test
    fun theQueueKeepsTheLatest64() {
        val service = Robolectric.buildService(MedurgeService::class.java).create().get()
        for (i in 0..64) service.onMessageReceived(message("m-$i"))
        val queued = queued()
        assertEquals(64, queued.size)
        assertEquals("m-1", queued.first().name)
        assertEquals("m-64", queued.last().name)
    }

    @Test
    fun aMessageAfterTheHubStartedGoesStraightToItsFlow() {
        val received = mutableListOf<RequestParams>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { AppEventHub.sharedEvents.collect { received += it } }
        AppEventHub.started = true
        val service = Robolectric.buildService(MedurgeService::class.java).create().get()
        service.onMessageReceived(message("m-2"))
        collector.cancel()
        assertEquals(listOf("m-2"), received.map { it.name })
        assertTrue(queued().isEmpty())
    }

    @Test
    fun theHubStartedByTheSplashTakesTheQueuedMessages() {
        val service = Robolectric.buildService(MedurgeService::class.java).create().get()
        service.onMessageReceived(message("m-1"))
        // As SmelltioActivity starts it.
        CrashLogHelper.getAppScope().launch(block = CollectForeverLambda())
        val deadline = System.currentTimeMillis() + 5000
        while (!(AppEventHub.started && queued().isEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(AppEventHub.started)
        assertTrue(queued().isEmpty())
        AppEventHub.job?.cancel()
    }

    @Test
    fun aNewTokenIsStoredWithItsTime() {
        val service = Robolectric.buildService(MedurgeService::class.java).create().get()
        val before = System.currentTimeMillis()
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        // The token and its time are stored under the same hidden key (""), so the time written last is what stays.
        val time = PrefsStore.fcmTokenTime as Long
        assertTrue(time >= before && time <= System.currentTimeMillis())
    }
}
