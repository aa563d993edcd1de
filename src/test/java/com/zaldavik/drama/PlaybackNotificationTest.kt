package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** J22: after a push moved player A, its next progress report shows the playback notification (id 12008), whose tap opens GlaosablActivity. */
@RunWith(RobolectricTestRunner::class)
class PlaybackNotificationTest {
    @Test
    fun theProgressAfterAPushSeekShowsThePlaybackNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The notification permission the app asks for (its name is a hidden value) was granted
        shadowOf(app).grantPermissions(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // The notification scenes, as DramaApplication.onCreate registers them behind its package check (which fails under the tests)
        for (scene in SceneCatalog.scenes()) CoroutineHub.providers[scene.id] = NotifyChannel(scene.id, scene.title, scene.icon)
        // ... and its notification module is ready (its store is a database whose SQL is hidden, so it can't open here)
        SdkBootstrap.initialize(app)
        val controller = PlayerScreens.open(DepstuffActivity::class.java, PlayerScreens.drama(episodes = 5))
        val activity = controller.get()
        activity.onSeekToFormPush(3)
        // The SDK's page reports the progress to the listener that player A gave it
        val shortPlay = activity.getCachedShortPlay()!!.getCachedShortPlay()!!
        ShortPlayDetailListener(activity, activity.getCachedShortPlay(), shortPlay).onProgressChange(shortPlay, 2, 3, 60)
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(12008)
        assertNotNull(notification)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(GlaosablActivity::class.java.name, tap.component!!.className)
        controller.pause().stop().destroy()
    }
}
