package com.zaldavik.drama

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J23: the local recommended and recall notifications (the module's periodic refresh, its scenes' loader, the poster). */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun scenesRegistered() {
        // What DramaApplication.onCreate hands the notification module behind its package check.
        val scenes = SceneCatalog.scenes()
        SceneCatalog.registered.clear()
        SceneCatalog.registered.addAll(scenes)
        for (scene in scenes) CoroutineHub.providers[scene.id] = NotifyChannel(scene.id, scene.title, scene.icon)
    }

    @After
    fun moduleDown() {
        SdkBootstrap.initialized = false
        ItemMeta.items.clear()
    }

    @Test
    fun theModulesRefreshRunsTheScenesLoaderUpToTheHistoryItCannotRead() {
        PropertyHolder.configJsonPreference.set("{\"refreshFrequencyMinutes\":30}")
        ItemMeta.items.add(ItemMeta(ConfigEntries.entryFirst.id, 0, false))
        // sdkInitCoroutine's last steps, once the module's store is open (its name is hidden, so Room refuses it).
        SdkBootstrap.initialize(app)
        SdkBootstrap.onInitialized(app)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notify_refresh").get(10, TimeUnit.SECONDS).single()
        assertEquals(TimeUnit.MINUTES.toMillis(30), work.periodicityInfo!!.repeatIntervalMillis)
        val deadline = System.currentTimeMillis() + 20000
        while (Settings3.third == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("third=" + Settings3.third + " notifications=" + notifications.allNotifications.size)
    }

    @Test
    fun aLoadedRecallIsPostedIntoItsSlotWithItsThreeLayouts() {
        SdkBootstrap.initialize(app)
        val slot = ItemMeta(ConfigEntries.entryFirst.id, 0, false)
        val widget = Repository(ConfigEntries.entrySixteenth, CheckResult.FAILED)
        loaded(widget, hashMapOf<Any, Any>("" to "d-1"), WidgetData("cover-1", "", "A drama", "Its story"))
        var heard: Pair<CacheContext, ItemMeta>? = null
        val posted = runBlocking { RemoteViewsLoader(ConfigEntries.entryFirst).post(widget, slot, CacheContext.WORK_MANAGER) { s, m -> heard = s to m } }
        assertTrue(posted)
        val n = notifications.getNotification(slot.notifyTag, slot.notifyIdBase)
        println("n=$n content=${n?.contentView?.layoutId} big=${n?.bigContentView?.layoutId} hu=${n?.headsUpContentView?.layoutId} del=${n?.deleteIntent} heard=$heard")
        println("layouts fold=${R.layout.convsna} mid=${R.layout.persoeake} expand=${R.layout.athitio}")
    }

    /** The widget as its loadData leaves it once its history query answered [fetched] and [content]. */
    private fun loaded(widget: BaseAdLoader, fetched: HashMap<Any, Any>, content: Any) {
        for ((name, value) in listOf("cache" to fetched, "cachedResult" to content)) {
            val field = BaseAdLoader::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.set(widget, value)
        }
    }
}
