package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.app.Notification
import android.app.NotificationManager
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The drama player A plays after a push seek shows in the playback notification (id 12008), whose tap opens GlaosablActivity. */
@RunWith(RobolectricTestRunner::class)
class PlaybackNotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun notificationModuleStarted() {
        // The notification scenes, as DramaApplication.onCreate registers them behind its package check (which fails under the tests)
        for (scene in SceneCatalog.scenes()) CoroutineHub.providers[scene.id] = NotifyChannel(scene.id, scene.title, scene.icon)
        // ... and its notification module is ready (its store is a database whose SQL is hidden, so it can't open here)
        SdkBootstrap.initialize(app)
    }

    @After
    fun noPageInFront() {
        PlaybackManager.fragmentRef = WeakReference(null)
    }

    /**
     * The step player A's SDK listener launches on the main thread when a progress report follows a push seek
     * (ShortPlayDetailListener.onProgressChange -> syncSuspend): the drama now playing goes to the media notification.
     */
    private fun progressAfterAPushSeek(): Notification? {
        CoroutineScope(Dispatchers.Main).launch { SyncSuspendLambda(PlayerScreens.drama(episodes = 5)) }
        ShadowLooper.idleMainLooper()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(12008)
    }

    /** The notification permission the app asks for (its name is a hidden value) was granted. */
    private fun grantNotifications() = shadowOf(app).grantPermissions(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    @Test
    fun theProgressAfterAPushSeekShowsThePlaybackNotification() {
        grantNotifications()
        val notification = progressAfterAPushSeek()
        assertNotNull(notification)
        val tap = shadowOf(notification!!.contentIntent).savedIntent
        assertEquals(GlaosablActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsShown() {
        assertNull(progressAfterAPushSeek())
    }

    @Test
    fun whileTheMedia3PageIsInFrontNothingIsShown() {
        grantNotifications()
        // Player C's page sets itself as the page in front when it resumes
        PlaybackManager.fragmentRef = WeakReference(Fragment())
        assertNull(progressAfterAPushSeek())
    }
}
