package com.zaldavik.drama

import android.content.Intent
import appserver.AppServer
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.IntdetouActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity

/**
 * The app's ad mediation (AppInitializer.init, one TypePool and loader per ad type) over the ad networks
 * (AdMob as served); each format's request reaches its network, the load fails (no ad under the host) and the
 * screen that asked goes on without an ad; then the loaders' rules that need the running mediation.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** One AdMob unit per slot kind, as the app's own units or the remote config give them. */
    private val units = ResourceRef.values().map { ItemConfig(it, AdSourceType.ADMOB, "unit-" + it.name) }

    private val server = AppServer("", "")

    /** What DramaApplication.onCreate and startSdks do behind their package check, with AdMob units. */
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
        for (i in 0 until 40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun loader(type: AdType) = TaskScheduler.findTaskByKind(type) as SourceLoader

    /** The loader asked its network for [unit] and the load failed (the unit is held back). */
    private fun assertFailedLoad(type: AdType, unit: String) {
        val l = loader(type)
        assertTrue("$type: $unit not tried", l.penalties.penaltyMap.containsKey(unit))
        assertEquals(0, ItemRegistry.getBucket(type)!!.getAvailableCount())
    }

    /**
     * The first configuration's first-screen placements ("first_act") are synced once a screen has started
     * (DelayedRefreshJob waits for the mediation's screen tracker). The mediation starts once per process, with the
     * application of the class's first test, which this one is (JUnit 4 orders a class's tests by their names'
     * hashes); it closes its screen, as the other tests have none on screen.
     */
    @Test
    fun theFirstScreenPlacementSyncRunsOnceAScreenOpens() {
        FeatureConfigs.rebuildConfig(AdConfig8(), AdConfig5(firstAct = listOf("home")))
        assertFalse(SyncFlags.pipelineDone)
        val screen = Robolectric.buildActivity(ThorionaActivity::class.java).setup()
        settle()
        assertTrue(SyncFlags.pipelineDone)
        screen.pause().stop().destroy()
    }

    @Test
    fun splashAdFailsAndTheSplashMovesOn() {
        assertFailedLoad(AdType.APP_OPEN, "unit-SPLASH")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        assertEquals(ThorionaActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun interstitialAdFailsAndItsHostCloses() {
        assertFailedLoad(AdType.INTERSTITIAL, "unit-INSERT")
        val host = Robolectric.buildActivity(IntdetouActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(host.isFinishing)
        assertTrue(AdFlowState.completed)
    }

    /** A pooled ad that can't be shown (a held AdMob view with no container for it) ends the host's wait too. */
    @Test
    fun anInterstitialThatFailsToShowClosesItsHost() {
        val pool = ItemRegistry.getBucket(AdType.INTERSTITIAL)!!
        pool.entries.add(BannerAdItem("unit-served", null, 0, AdView(app), AdSize.BANNER, System.currentTimeMillis(), 0L))
        val host = Robolectric.buildActivity(IntdetouActivity::class.java).setup().get()
        settle()
        assertEquals(0, pool.getAvailableCount())
        assertTrue(host.isFinishing)
    }

    @Test
    fun nativeAdFailsAndTheLanguagePickerHidesItsAdFrameAndAsksAgain() {
        assertFailedLoad(AdType.NATIVE, "unit-NATIVE")
        val tries = loader(AdType.NATIVE).penalties.penaltyMap["unit-NATIVE"]!!.count
        val picker = Robolectric.buildActivity(ThorionaActivity::class.java).setup().get()
        settle()
        assertTrue(picker.binding.bannerView.visibility != View.VISIBLE)
        // Finding no ad, the picker asks the native loader to load again
        assertTrue(loader(AdType.NATIVE).penalties.penaltyMap["unit-NATIVE"]!!.count > tries)
    }

    /** The main screen's tab-switch interstitial: asked (here: its loader asked to load again) at most once per interval. */
    @Test
    fun theTabSwitchInterstitialIsAskedAtMostOncePerInterval() {
        AdConfigCache.cachedConfig = AdConfig7().create(JSONObject().put("tab_insert_interval", 60))
        val main = Robolectric.buildActivity(DamphauActivity::class.java, Intent(app, DamphauActivity::class.java)).setup().get()
        settle()
        main.hasProcessedTabSwitch = true
        main.lastAdTime = 0L
        fun tries() = loader(AdType.INTERSTITIAL).penalties.penaltyMap["unit-INSERT"]!!.count
        val before = tries()
        main.processTabSwitchAd(1)
        settle()
        val asked = main.lastAdTime
        assertTrue(asked > 0L && tries() > before)
        val after = tries()
        main.processTabSwitchAd(1)
        settle()
        assertEquals(asked, main.lastAdTime)
        assertEquals(after, tries())
    }

    @Test
    fun rewardedAdFailsAndTheRequestGetsNone() {
        assertFailedLoad(AdType.REWARDED, "unit-REWARDED")
        assertNull(runBlocking { AppInitializer.fetchOne(AdType.REWARDED, ValueKey("", 0L)) })
    }

    /** AdMob's banner is pooled only once its AdView has loaded: its load fails and the request gets none. */
    @Test
    fun bannerAdFailsAndTheRequestGetsNone() {
        assertFailedLoad(AdType.BANNER, "unit-BANNER")
        assertNull(runBlocking { AppInitializer.fetchOne(AdType.BANNER, ValueKey("", 0L)) })
        settle() // the load the request started ends (the loaders outlive the test)
    }

    /**
     * A unit of the app's own SSP (AdSourceType.DEFAULT, FacebookAdNetwork) as the remote ad config lists it
     * (RefreshCoroutine hands the lists to the loader): its bid request can't be built under the hidden values, the
     * load ends reporting its failure, and the slot's next request tries the fallback unit.
     */
    @Test
    fun anSspUnitsLoadEndsInFailureAndTheNextRequestTriesTheFallbackUnit() {
        val native = loader(AdType.NATIVE)
        val (primary, fallback) = native.primary to native.fallback
        native.updateLists(listOf(AdUnit("ssp-NATIVE", AdSourceType.DEFAULT.code)), listOf(AdUnit("fallback-NATIVE", AdSourceType.ADMOB.code)))
        settle()
        try {
            assertTrue(native.inFlight.isEmpty())
            assertTrue(native.penalties.penaltyMap.containsKey("ssp-NATIVE"))
            assertFalse(Authorizer.isSuppressed(AdType.NATIVE.id, "fallback-NATIVE"))
            assertNull(runBlocking { AppInitializer.fetchOne(AdType.NATIVE, ValueKey("", 0L)) })
            settle()
            assertTrue(Authorizer.isSuppressed(AdType.NATIVE.id, "fallback-NATIVE"))
        } finally {
            native.updateLists(primary, fallback) // the loaders outlive the test (one process per test class)
            settle()
        }
    }

    /**
     * Intervals: a loader whose only unit failed retries it only while an activity resumed lately is on screen (none
     * here); till then a plain refresh (PollingCoroutine's, after an ad state) passes it over, a forced one asks again.
     */
    @Test
    fun aLoaderWhoseUnitFailedAsksAgainOnlyWhenForced() {
        val rewarded = loader(AdType.REWARDED)
        fun tries() = rewarded.penalties.penaltyMap["unit-REWARDED"]!!.count
        val before = tries()
        TaskScheduler.scope.launch { rewarded.refresh(false) }
        settle()
        assertEquals(before, tries())
        rewarded.startScheduler()
        settle()
        assertEquals(before + 1, tries())
    }

    /** Caps: a unit isn't loaded again while an ad of it waits in the pool, nor while an interstitial it served isn't used up. */
    @Test
    fun aUnitIsNotLoadedAgainWhileItsAdIsPooledOrServedAndNotUsedUp() {
        val interstitials = loader(AdType.INTERSTITIAL)
        fun tries() = interstitials.penalties.penaltyMap["unit-INSERT"]!!.count
        val before = tries()
        val pool = ItemRegistry.getBucket(AdType.INTERSTITIAL)!!
        val ad = BannerAdItem("unit-INSERT", null, 0, AdView(app), AdSize.BANNER, System.currentTimeMillis(), 0L)
        pool.entries.add(ad)
        interstitials.startScheduler()
        settle()
        assertEquals(before, tries())
        pool.remove(ad)
        interstitials.onServed(ad, "tab")
        interstitials.startScheduler()
        settle()
        assertEquals(before, tries())
        interstitials.markConsumed(ad)
        interstitials.startScheduler()
        settle()
        assertEquals(before + 1, tries())
    }

    /**
     * Timeouts: once an ad the banner loader handed out is shown (its network's report), the loader waits its time
     * (5 s) before it loads that unit again.
     */
    @Test
    fun aShownBannersUnitIsLoadedAgainOnlyAfterTheLoadersWait() {
        val banners = loader(AdType.BANNER)
        fun tries() = banners.penalties.penaltyMap["unit-BANNER"]!!.count
        val before = tries()
        banners.pending = false // as after a load of the unit that ended with an ad
        val banner = BannerAdItem("unit-BANNER", null, 0, AdView(app), AdSize.BANNER, System.currentTimeMillis(), 0L)
        banners.onServed(banner, "tab")
        banner.notifyState(ActivityAdState.SHOWN) {}
        Thread.sleep(500L)
        ShadowLooper.idleMainLooper()
        assertEquals(before, tries())
        Thread.sleep(5000L)
        settle()
        assertEquals(before + 1, tries())
    }

    /** The device checks AppInitializer.init starts: the host's name ("unknown" here) has none of the keywords. */
    @Test
    fun anOrdinaryHostNameIsNotReportedSuspicious() {
        assertFalse(IntegrityChecker.primary.hasSuspiciousHostName())
    }
}
