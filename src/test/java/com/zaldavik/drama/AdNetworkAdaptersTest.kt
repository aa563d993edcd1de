package com.zaldavik.drama

import appserver.AppServer
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The mediation's network side: the ad networks the app's mediation registers (AdMob, ThinkUp/TopOn, the app's own SSP over
 * Audience Network) start and answer each load with their result, which the mediation records per unit.
 */
@RunWith(RobolectricTestRunner::class)
class AdNetworkAdaptersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = AppServer("", "")

    /** Each slot kind with an AdMob and a TopOn unit, as the start makes a slot's records (admob / topon config id). */
    private val units = ResourceRef.values().flatMap {
        listOf(ItemConfig(it, AdSourceType.ADMOB, "admob-" + it.name), ItemConfig(it, AdSourceType.TOPON, "topon-" + it.name))
    }

    /** As AdsTest: what DramaApplication.startSdks does behind its package check, with all three networks registered. */
    @Before
    fun startMediation() {
        MediationStart.start(app, server, units)
        settle()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun settle() {
        for (i in 0 until 40) step()
    }

    /** Runs the main looper's due work (the networks answer there), the clock moving on 50 ms. */
    private fun step() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) if (done()) return else step()
        assertTrue("no answer", done())
    }

    /** One load of [unit] of [network] into the pool of [type], through the mediation's entry (the pool's load). */
    private fun load(type: AdType, network: AdSourceType, unit: String): ListWrapper {
        val pool = ItemRegistry.getBucket(type)!!
        val job = TaskScheduler.scope.async { pool.load(AdSlot(type, network, unit)) }
        idleUntil { job.isCompleted }
        return runBlocking { job.await() } as ListWrapper
    }

    @Test
    fun admobAndTopOnStartLoadEveryFormatAndReportNoFill() {
        // AdMob and ThinkUp report their start; Audience Network (the SSP's) reports that it failed (its dex can't load
        // under the host), which its listener hears: the network counts as not started
        idleUntil { AudienceNetworkState.initDeferred.isCompleted }
        assertEquals(2, DeferredRegistry.registrationCount)
        assertTrue(!AudienceNetworkState.isInitialized)
        val slots = mapOf(AdType.APP_OPEN to "SPLASH", AdType.INTERSTITIAL to "INSERT", AdType.NATIVE to "NATIVE",
            AdType.REWARDED to "REWARDED", AdType.BANNER to "BANNER")
        for ((type, slot) in slots) {
            val failed = (TaskScheduler.findTaskByKind(type) as SourceLoader).penalties.penaltyMap.keys
            assertTrue("$type: $failed", "topon-$slot" in failed)
            assertTrue("$type: $failed", "admob-$slot" in failed)
            assertEquals(0, ItemRegistry.getBucket(type)!!.getAvailableCount())
        }
    }

    /** AdMob's SDK starts once: a start asked again is answered at once with the first start's answer. */
    @Test
    fun admobStartedAgainAnswersWithTheFirstStartsAnswer() {
        val answers = ArrayList<Boolean>()
        DeferredRegistry.registry[AdSourceType.ADMOB]!!.initialize2(DeferredRegistry.config.getResolved().payload!!) { answers += it }
        assertEquals(listOf(true), answers)
    }

    /**
     * No SDK is asked where the network serves no such format (ThinkUp's rewarded, the SSP's app-open) or no adapter
     * is registered for the unit's network (the remote config may name Audience Network's platform, 3): the
     * mediation gets an error at once, and the unit counts as failed but for app-open units.
     */
    @Test
    fun aFormatOrNetworkThatNothingServesIsAnsweredWithAnErrorAtOnce() {
        assertEquals(AdErrorCode.UNSUPPORTED, load(AdType.REWARDED, AdSourceType.TOPON, "t-rewarded").meta!!.errorCode)
        assertEquals(AdErrorCode.UNSUPPORTED, load(AdType.APP_OPEN, AdSourceType.DEFAULT, "ssp-open").meta!!.errorCode)
        assertTrue(Authorizer.isSuppressed(AdType.REWARDED.id, "t-rewarded"))
        assertTrue(!Authorizer.isSuppressed(AdType.APP_OPEN.id, "ssp-open"))
        for (type in listOf(AdType.INTERSTITIAL, AdType.BANNER)) {
            val result = load(type, AdSourceType.FACEBOOK, "fb-$type")
            assertEquals(-1, result.meta!!.errorCode)
            assertTrue(result.meta!!.message.contains(AdSourceType.FACEBOOK.name))
            assertTrue(Authorizer.isSuppressed(type.id, "fb-$type"))
        }
    }

    /**
     * Each network's listener of each format hands the network's own error (code and message) on to the mediation,
     * and the unit counts as failed (app-open units are not counted: PageCache.fetchAppOpen).
     */
    @Test
    fun eachNetworksFormatsHandTheNetworksErrorOnAndTheUnitCountsAsFailed() {
        val noFill = mapOf(AdSourceType.ADMOB to com.google.android.gms.ads.LoadAdError.ERROR_CODE_NO_FILL,
            AdSourceType.TOPON to com.thinkup.core.api.AdError.NO_FILL)
        val formats = mapOf(AdSourceType.ADMOB to listOf(AdType.INTERSTITIAL, AdType.NATIVE, AdType.REWARDED, AdType.BANNER, AdType.APP_OPEN),
            AdSourceType.TOPON to listOf(AdType.INTERSTITIAL, AdType.NATIVE, AdType.BANNER, AdType.APP_OPEN))
        for ((network, types) in formats) for (type in types) {
            val error = load(type, network, "$network-$type").meta!!
            assertEquals("$network $type", noFill[network], error.errorCode)
            assertTrue(error.message.isNotEmpty())
            assertEquals(type != AdType.APP_OPEN, Authorizer.isSuppressed(type.id, "$network-$type"))
        }
    }
}
