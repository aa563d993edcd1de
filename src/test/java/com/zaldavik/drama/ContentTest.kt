package com.zaldavik.drama

import android.os.Looper
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** Content: the JOWO content SDK (stand-in) as the program starts it, and the list's preload cache over it. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theJowoSdkStartsAndServesItsCatalogueToTheDramaRepository() {
        startJowo()
        assertEquals("A", awaitMain { DramaRepository.getDramaInfo(11, 1) }.getOrThrow()!!.name)
        assertTrue(awaitMain { DramaRepository.getDramaInfo(99, 1) }.isFailure)
    }

    @Test
    fun theHomeFeedsRepositoryServesTheJowoBlockWhileTheShortPlaySdkIsNotStarted() {
        startJowo()
        // A content language the JOWO SDK serves (its list of languages is hidden: it holds only "").
        LocaleManager.setContentLanguage("")
        assertTrue(SdkInitializer.isRegionSupported() && !AudienceState.isAvailable())
        val page = awaitMain { DramaRepository().fetchAndNotify(15) }
        assertEquals(listOf(11L, 12L), (ListUnwrapper.extractPayload(page) as List<*>).map { (it as DramaSummary).vid })
    }

    @Test
    fun theHomeFeedPagesTheJowoBlockFifteenAtATimeFromWhereTheLastPageEnded() {
        startJowo()
        LocaleManager.setContentLanguage("")
        val dramas = (1..20).joinToString(",") { """{"vid": $it, "name": "D$it", "language": ""}""" }
        File(File(app.filesDir, "jowosdk"), "catalog.json")
            .writeText("""{"blocks": {"5": [${(1..20).joinToString(",")}]}, "dramas": [$dramas]}""")
        val repository = DramaRepository()
        val first = awaitMain { repository.fetchAndNotify(15) }
        assertEquals((1L..15L).toList(), (ListUnwrapper.extractPayload(first) as List<*>).map { (it as DramaSummary).vid })
        val second = awaitMain { repository.fetchAndNotify(15) }
        assertEquals((16L..20L).toList(), (ListUnwrapper.extractPayload(second) as List<*>).map { (it as DramaSummary).vid })
    }

    @Test
    fun aListsPrefetchRunsTheQueuedPreloadsAndCountsTheFailedOnes() {
        startJowo()
        val scope = CoroutineScope(Job())
        val store = PageCacheStore(scope)
        store.pending["j12"] = drama("j12", 12L) to ErrorCode.PENDING
        RemoteFetcher2.enqueueTasks(store, listOf(drama("j99", 99L), drama("j12", 12L)))
        waitMain { store.active.containsKey("j99") && store.queued.isEmpty() }
        assertEquals(ErrorCode.FAILED, store.active["j99"]!!.second)
        assertEquals(setOf("j12"), store.pending.keys)
        PageCacheStore.updateState(store, "j11", drama("j11", 11L), ErrorCode.INFO, null)
        assertEquals(setOf("j11"), store.cache.keys)
        assertEquals(1, KeyMapper.countErrors(store))
        scope.cancel()
    }

    @Test
    fun theCacheSweepDropsDramasPreloadedMoreThanTenMinutesAgo() {
        val scope = CoroutineScope(Job())
        val store = PageCacheStore(scope)
        val now = System.currentTimeMillis()
        store.cache["old"] = drama("old", 1L).apply { cachedDramaInfo = info(1, "u1") }
        store.timestamps["old"] = now - 11 * 60_000L
        store.cache["fresh"] = drama("fresh", 2L).apply { cachedDramaInfo = info(2, "u2") }
        store.timestamps["fresh"] = now
        store.pending["waiting"] = drama("waiting", 3L) to ErrorCode.PENDING
        store.pending["queued"] = drama("queued", 4L) to ErrorCode.QUEUED
        store.start()
        Thread.sleep(2_500)
        assertEquals(setOf("fresh"), store.cache.keys)
        assertEquals(setOf("queued"), store.pending.keys)
        scope.cancel()
    }

    @Test
    fun theCacheSweepKeepsOldDramasWhoseInfoWasNeverRead() {
        val scope = CoroutineScope(Job())
        val store = PageCacheStore(scope)
        store.cache["old"] = drama("old", 1L)
        store.timestamps["old"] = System.currentTimeMillis() - 11 * 60_000L
        store.start()
        Thread.sleep(2_500)
        assertEquals(setOf("old"), store.cache.keys)
        scope.cancel()
    }

    @Test
    fun theCrashMonitorSetUpRegistersTheMonitorWithItsEventQueue() {
        val monitor = RemoteFetcher2.getReport()
        assertSame(monitor, ApmEvent.registry[monitor.config.adUnitId]!!.listener)
        assertTrue(ApmEventQueue.events.any { it?.listener === monitor })
    }

    /** A short-play feed page may hold a drama without a category list: both feed listeners keep it, as they keep one with none. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Test
    fun theShortPlayFeedListenersKeepADramaWithoutACategoryList() {
        val play = ShortPlay().apply { id = 7; language = ""; categories = null }
        val page = PSSDK.FeedListLoadResult(listOf(play), false)
        val summaries = runBlocking { produce<Any?>(capacity = 1) { FeedCallback(this).onSuccess(page) }.receive() }
        assertEquals(listOf(7L), (summaries as List<*>).map { (it as DramaSummary).vid })
        assertEquals(listOf(play), runBlocking { produce<Any?>(capacity = 1) { FeedListChannelListener2(this).onSuccess(page) }.receive() })
    }

    private fun startJowo() {
        val dir = File(app.filesDir, "jowosdk")
        dir.mkdirs()
        File(dir, "catalog.json").writeText("""{"blocks": {"5": [11, 12]}, "dramas": [
            {"vid": 11, "name": "A", "language": "", "episodes": [{"dramaNum": 1, "fileId": "f1", "playerSign": "s1"}]},
            {"vid": 12, "name": "B", "language": "", "episodes": [{"dramaNum": 1, "fileId": "f2", "playerSign": "s2"}]}]}""")
        SdkInitializer.startSdk(app as Coiatio, false)
        waitMain { SdkInitializer.initializedFlow.value }
        assertTrue(SdkInitializer.initializedFlow.value)
    }

    private fun drama(key: String, vid: Long) =
        DramaSummary(sourceId = key, vid = vid, language = "", rawJson = "", sourceType = "", dubbing = 0)

    private fun info(vid: Int, url: String) = DramaInfo().apply { setVid(vid); setLanguage(""); setSvcUrl(url) }

    private fun waitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> awaitMain(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        waitMain { job.isCompleted }
        return job.getCompleted()
    }
}
