package com.zaldavik.drama

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.concurrent.write
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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

/** The mediation's rules: unit order (waterfall), best price first, ad expiry, the per-unit serve count and load, a request's wait. */
@RunWith(RobolectricTestRunner::class)
class AdsRulesTest {
    private var saved: PageCache? = null

    @Before
    fun freshBannerPool() {
        ItemRegistry.poolLock.write { saved = ItemRegistry.pools.put(AdType.BANNER, TypePool(AdType.BANNER, 2)) }
    }

    @After
    fun restorePool() {
        ItemRegistry.poolLock.write { saved?.let { ItemRegistry.pools[AdType.BANNER] = it } ?: ItemRegistry.pools.remove(AdType.BANNER) }
    }

    private fun banner(unit: String, price: Float, loadedAt: Long = System.currentTimeMillis()) =
        BannerAdItem(unit, null, 0, AdView(RuntimeEnvironment.getApplication()), AdSize.BANNER, loadedAt, 0L).also {
            it.price = price
            ItemRegistry.getBucket(AdType.BANNER)!!.entries.add(it)
        }

    @Test
    fun theBestPaidAdIsHandedOutFirst() {
        banner("low", 1f)
        val high = banner("high", 3f)
        banner("mid", 2f)
        assertSame(high, ItemRegistry.openStream(AdType.BANNER, null, null))
        assertEquals(listOf("mid", "low"), listOf(ItemRegistry.openStream(AdType.BANNER, null, null), ItemRegistry.openStream(AdType.BANNER, null, null)).map { it!!.getUnitId() })
    }

    @Test
    fun anExpiredAdIsNeitherCountedNorHandedOutAndIsEvicted() {
        val pool = ItemRegistry.getBucket(AdType.BANNER)!!
        banner("old", 5f, loadedAt = System.currentTimeMillis() - 3_600_001L)
        assertEquals(0, pool.getAvailableCount())
        assertNull(ItemRegistry.openStream(AdType.BANNER, null, null))
        banner("fresh", 1f)
        assertEquals(1, pool.getAvailableCount())
        pool.evictExpired()
        assertEquals(listOf("fresh"), pool.entries.map { it.getUnitId() })
    }

    @Test
    fun theFallbackUnitsServeOnceEveryRequestOfTheFirstUnitFailed() {
        val loader = RequestPolicy(3, listOf(AdUnit("first", 1)), listOf(AdUnit("fallback", 1)))
        assertEquals(listOf("first"), loader.selectSources().map { it.unitId })
        Authorizer.markRequested(AdType.INTERSTITIAL.id, "first")
        assertEquals(listOf("first"), loader.selectSources().map { it.unitId })
        Authorizer.markFailed(AdType.INTERSTITIAL.id, 0, "first")
        assertEquals(listOf("fallback"), loader.selectSources().map { it.unitId })
    }

    @Test
    fun aPooledAdOfAUnitWhoseEveryRequestFailedIsPassedOverUnlessItIsAFallbackUnit() {
        val loader = RequestPolicy(4, listOf(AdUnit("p", 1), AdUnit("q", 1)), listOf(AdUnit("f", 1)))
        for (unit in listOf("p", "f")) {
            Authorizer.markRequested(AdType.BANNER.id, unit)
            Authorizer.markFailed(AdType.BANNER.id, 0, unit)
        }
        val primary = banner("p", 9f)
        val fallback = banner("f", 1f)
        assertSame(fallback, loader.lookup(null))
        assertNull(loader.lookup(null))
        assertEquals(listOf(primary), ItemRegistry.getBucket(AdType.BANNER)!!.entries)
    }

    @Test
    fun aServedUnitIsCountedForInterstitialsButNotForNativeAds() {
        val interstitials = RequestPolicy(3, listOf(AdUnit("i", 1)), emptyList<AdUnit>())
        val item = banner("i", 1f)
        interstitials.onServed(item, "tab")
        assertEquals(1, interstitials.failures["i"])
        assertTrue(interstitials.markConsumed(item))
        assertNull(interstitials.failures["i"])
        val natives = RequestPolicy(1, listOf(AdUnit("n", 1)), emptyList<AdUnit>())
        natives.onServed(banner("n", 1f), "picker")
        assertTrue(natives.failures.isEmpty())
    }

    /** Timeouts: a request that may wait (seconds) waits for the unit's load in flight: it gets the ad that load pools, or null at its deadline. */
    @Test
    fun aRequestWaitsForTheLoadInFlightUntilItsTimeout() {
        val loader = RequestPolicy(4, listOf(AdUnit("b", 1)), emptyList<AdUnit>())
        loader.inFlight["b"] = CompletableDeferred()
        var start = System.currentTimeMillis()
        assertNull(runBlocking { loader.resolve(ValueKey("", 1L)) })
        assertTrue(System.currentTimeMillis() - start >= 1000L)
        val load = CompletableDeferred<List<AdHolder>>()
        loader.inFlight["b"] = load
        start = System.currentTimeMillis()
        val served = runBlocking {
            launch {
                delay(200L)
                load.complete(listOf(banner("b", 1f)))
            }
            loader.resolve(ValueKey("", 5L))
        }
        assertEquals("b", served!!.getUnitId())
        assertTrue(System.currentTimeMillis() - start < 5000L)
    }

    /**
     * Caps: one load per unit at a time. Another caller of a unit in flight that waits (refresh, a waiting request) shares
     * that load's ads; one that doesn't (a request's background load) gets none at once.
     */
    @Test
    fun aUnitInFlightIsNotLoadedTwice() {
        val loader = RequestPolicy(4, listOf(AdUnit("b", 1)), emptyList<AdUnit>())
        val load = CompletableDeferred<List<AdHolder>>()
        loader.inFlight["b"] = load
        val ad = banner("b", 1f)
        runBlocking {
            assertTrue(loader.loadOnce(AdUnit("b", 1), false, null).isEmpty())
            val shared = async { loader.loadOnce(AdUnit("b", 1), true, null) }
            load.complete(listOf(ad))
            assertEquals(listOf(ad), shared.await())
        }
    }
}
