package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The local recommended and recall notifications (the module's periodic refresh, its scenes' loader, the poster). */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun moduleStarted() {
        // What DramaApplication.onCreate hands the notification module behind its package check (Bootstrap.init).
        SdkBootstrap.application = app
        val scenes = SceneCatalog.scenes()
        SceneCatalog.registered.clear()
        SceneCatalog.registered.addAll(scenes)
        for (scene in scenes) CoroutineHub.providers[scene.id] = NotifyChannel(scene.id, scene.title, scene.icon)
        // No notification settings stored yet (the settings and the post times share the hidden key "").
        PropertyHolder.configJsonPreference.set("")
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
        // The worker's run reaches the scene's loader; the history checks can't read the store, so the fallback widget
        // (Repository) is tried: its drama comes from the feed, which brings none here, and it counts the failure twice
        // (when it finds nothing and when it is released). Nothing is posted.
        val deadline = System.currentTimeMillis() + 20000
        while (Settings3.third < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(2, Settings3.third)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aLoadedRecallIsPostedIntoItsSlotWithItsThreeLayouts() {
        val slot = ItemMeta(ConfigEntries.entryFirst.id, 0, false)
        val widget = Repository(ConfigEntries.entrySixteenth, CheckResult.FAILED)
        loaded(widget, hashMapOf<Any, Any>("" to "d-1"), WidgetData("cover-1", "", "A drama", "Its story"))
        var heard: Pair<CacheContext, ItemMeta>? = null
        val posted = runBlocking {
            RemoteViewsLoader(ConfigEntries.entryFirst).post(widget, slot, CacheContext.WORK_MANAGER) { scene, meta -> heard = scene to meta }
        }
        assertTrue(posted)
        assertEquals(CacheContext.WORK_MANAGER to slot, heard)
        val notification = notifications.getNotification(slot.notifyTag, slot.notifyIdBase)
        // Collapsed: the fold layout; expanded: the expand layout; heads-up (API 33 on): the middle one.
        assertEquals(R.layout.convsna, notification.contentView.layoutId)
        assertEquals(R.layout.athitio, notification.bigContentView.layoutId)
        assertEquals(R.layout.persoeake, notification.headsUpContentView.layoutId)
        assertEquals("Recommended", notification.group)
        // The collapsed view shows the drama; a tap on it opens the notification trampoline.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("A drama", shown.findViewById<TextView>(R.id.excluviva).text.toString())
        shown.findViewById<View>(R.id.labouluvia).performClick()
        assertEquals(GlaosablActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(notification.deleteIntent).isBroadcast)
        assertEquals(slot.offsetId(600000), shadowOf(notification.deleteIntent).requestCode)
    }

    /** A recall posted into the slot of an earlier one opens, when tapped, with its own drama, not the earlier one's. */
    @Test
    fun aLaterRecallInTheSameSlotIsOpenedWithItsOwnDrama() {
        val slot = ItemMeta(ConfigEntries.entryFirst.id, 0, false)
        for (drama in listOf("d-1", "d-2")) {
            val widget = Repository(ConfigEntries.entrySixteenth, CheckResult.FAILED)
            loaded(widget, hashMapOf<Any, Any>("" to drama), WidgetData("cover-1", "", "A drama", "Its story"))
            runBlocking { RemoteViewsLoader(ConfigEntries.entryFirst).post(widget, slot, CacheContext.WORK_MANAGER) { _, _ -> } }
        }
        val notification = notifications.getNotification(slot.notifyTag, slot.notifyIdBase)
        notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.labouluvia).performClick()
        // The data's key is hidden (""), as are the other extras' keys, so it is the one that stays under "".
        assertEquals("{\"\":\"d-2\"}", shadowOf(app).nextStartedActivity.getStringExtra(""))
    }

    @Test
    fun aNotificationNamingTheSeventhSceneFindsItAndItsChannel() {
        val scene = CoroutineHub.toHandle(ItemMeta(7, 0, false))
        assertSame(ConfigEntries.entrySeventh, scene)
        assertEquals(7, CoroutineHub.lookupProvider(scene).id)
    }

    @Test
    fun theKindOfANotificationDecidesHowLongItsKindWaits() {
        val slot = ItemMeta(1, 0, false)
        assertEquals(PlayMode.BROADCAST, CacheUtil.resolveMode(CacheContext.PRIMARY_BROADCAST, slot))
        assertEquals(PlayMode.BROADCAST, CacheUtil.resolveMode(CacheContext.SECONDARY_BROADCAST, slot))
        assertEquals(PlayMode.FCM, CacheUtil.resolveMode(CacheContext.WORK_MANAGER, slot))
        assertEquals(300, CacheUtil.getRetryDelay(CacheContext.WORK_MANAGER, slot))
        // The settings give each kind its wait; a negative one counts as none.
        PropertyHolder.configJsonPreference.set("{\"broadcastTriggerNotifyConfig\":60,\"fcmNotifyIntervals\":-5,\"touchReadyDelayMinutes\":10}")
        assertEquals(60, CacheUtil.getRetryDelay(CacheContext.PRIMARY_BROADCAST, slot))
        assertEquals(0, CacheUtil.getRetryDelay(CacheContext.WORK_MANAGER, slot))
        slot.sentCount = 1
        assertEquals(PlayMode.TOUCH, CacheUtil.resolveMode(CacheContext.WORK_MANAGER, slot))
        assertEquals(10, CacheUtil.getRetryDelay(CacheContext.WORK_MANAGER, slot))
    }

    @Test
    fun aSlotWaitsOutItsDailyCapItsDailyWindowAndItsInterval() {
        fun candidate(id: Int, setup: ItemMeta.() -> Unit) =
            AdCandidate(ItemMeta(id, 0, false).apply(setup).also { ItemMeta.items.add(it) }, RemoteViewsLoader(ConfigEntries.entryFirst))
        val now = System.currentTimeMillis()
        val free = candidate(101) {}
        val capped = candidate(102) { maxCount = 1 }
        DailyCounter.increment(capped.placement.countKey())
        // The hour separator is a hidden value (""), so no window bound parses and a slot with a window never shows.
        val windowed = candidate(103) { lastMessage = "8"; lastTitle = "20" }
        assertNull(CacheUtil.parseTimeToMinutes("8"))
        // Likewise the busy window's hourly cap (a whole-day window, capped at one post) never applies.
        PropertyHolder.configJsonPreference.set("{\"busySwitch\":1,\"startTime\":{\"start_time\":\"0\",\"end_time\":\"0\",\"upper_limit\":1}}")
        assertEquals("0", CacheUtil.loadConfig()!!.startTime!!.startTime)
        assertNull(CacheUtil.getActiveTimeSlot(System.currentTimeMillis()))
        val recent = candidate(104) { count = 3600 }
        PlacementTimeStore.setLastShowTime(104, now)
        val rested = candidate(105) { count = 60 }
        PlacementTimeStore.setLastShowTime(105, now - 120000)
        val eligible = runBlocking {
            CacheRepository.filterEligible(CacheUtil.lruCache, CacheContext.WORK_MANAGER, arrayListOf(free, capped, windowed, recent, rested))
        }
        assertEquals(listOf(free, rested), eligible)
    }

    @Test
    fun aSlotIsServedOnceItsOwnAndItsKindsIntervalsHavePassedAndARollbackRestoresOnlyItsOwnTimes() {
        val slot = ItemMeta(201, 0, false).also { ItemMeta.items.add(it) }
        CacheUtil.writeStoredTimestamp(PlayMode.FCM, 0L)
        val t0 = 1_000_000_000L
        fun serve(at: Long, bypassKind: Boolean = false) =
            runBlocking { CacheUtil.lruCache.tryServeLocked(AdDisplayRecord(201, PlayMode.FCM, 60, 120, bypassKind, t0 + at)) }
        val first = serve(0)!!
        assertEquals(t0, slot.lastShowTime())
        assertEquals(t0, CacheUtil.readStoredTimestamp(PlayMode.FCM))
        assertNull(serve(30000))
        assertNull(serve(90000))
        val apart = serve(90000, bypassKind = true)!!
        assertEquals(t0 + 90000, slot.lastShowTime())
        assertEquals(t0, CacheUtil.readStoredTimestamp(PlayMode.FCM))
        // A reservation that was not shown is rolled back, but only the times that are still its own.
        runBlocking { CacheUtil.lruCache.saveRecordLocked(first) }
        assertEquals(t0 + 90000, slot.lastShowTime())
        assertEquals(0L, CacheUtil.readStoredTimestamp(PlayMode.FCM))
        runBlocking { CacheUtil.lruCache.saveRecordLocked(apart) }
        assertEquals(t0, slot.lastShowTime())
    }

    @Test
    fun theRefreshRunsAsOftenAsTheStoredSettingsSayButAtMostEvery15Minutes() {
        fun interval(): Long {
            CacheUtil.loadConfig()
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notify_refresh").get(10, TimeUnit.SECONDS).single()
            return TimeUnit.MILLISECONDS.toMinutes(work.periodicityInfo!!.repeatIntervalMillis)
        }
        PropertyHolder.configJsonPreference.set("{\"refreshFrequencyMinutes\":45}")
        assertEquals(45, interval())
        PropertyHolder.configJsonPreference.set("{\"refreshFrequencyMinutes\":5}")
        assertEquals(15, interval())
        // Settings that don't parse keep the last good ones; removed settings bring back the default.
        PropertyHolder.configJsonPreference.set("{")
        assertEquals(15, interval())
        PropertyHolder.configJsonPreference.set("")
        assertEquals(900, interval())
    }

    /** The widget as its loadData leaves it once its drama was read: [fetched] from the history, [content] from the store. */
    private fun loaded(widget: BaseAdLoader, fetched: HashMap<Any, Any>, content: Any) {
        for ((name, value) in listOf("cache" to fetched, "cachedResult" to content)) {
            val field = BaseAdLoader::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.set(widget, value)
        }
    }
}
