package com.zaldavik.drama

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity

/**
 * The main screen's four tabs (home, explore, my dramas, profile) with the home header's search, the
 * profile's language settings and list entries, the tab-switch interstitial's first-switch rule and the rating prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun freshProcess() = FreshProcess.reset()

    private val opened = mutableListOf<ActivityController<DamphauActivity>>()

    /** Closes the screen as leaving it would, so it no longer hears the app-wide events of the next test. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun openMainScreen(): DamphauActivity {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(DamphauActivity::class.java, Intent(app, DamphauActivity::class.java))
        opened.add(controller)
        val main = controller.setup().get()
        // Past the throttle of the screen's buttons (500 ms; elapsed time starts near 0 under the host).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main
    }

    private fun DamphauActivity.tab(index: Int): Fragment = tabs[index].third

    @Test
    fun theMainScreenShowsItsFourTabsAndOpensSearchAndLanguageSettings() {
        val main = openMainScreen()
        assertEquals(4, main.binding.tabLayout.tabCount)
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(main.tab(1) is ExploreFragment && main.tab(1).isResumed)
        for (index in listOf(0, 2, 3)) {
            main.selectTab(index)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(index, main.binding.viewPager.currentItem)
            assertTrue(main.tab(index).isResumed)
        }
        assertTrue(main.tab(0) is HomeFragment && main.tab(2) is TabbedPlayFragment && main.tab(3) is CosyTunitFragment)

        (main.tab(3) as CosyTunitFragment).binding.aboutUsEntry.performClick()
        assertEquals(TraoleuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.selectTab(0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (main.tab(0) as HomeFragment).binding.headerBar.performClick()
        assertEquals(MashadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProfilesListEntrySwitchesToTheMyDramasTab() {
        val main = openMainScreen()
        main.selectTab(3)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (main.tab(3) as CosyTunitFragment).binding.feedbackEntry.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, main.binding.viewPager.currentItem)
        assertTrue(main.tab(2).isResumed)
    }

    @Test
    fun theFirstTabSwitchAsksForNoInterstitialALaterOneDoes() {
        val main = openMainScreen()
        // Showing the start tab was the first switch.
        assertTrue(main.hasProcessedTabSwitch)
        assertEquals(0L, main.lastAdTime)
        main.selectTab(2)
        ShadowLooper.idleMainLooper()
        assertNotEquals(0L, main.lastAdTime)
    }

    @Test
    fun anAppEventBringsTheRatingPromptOnceAndALowRatingOnlyThanks() {
        val main = openMainScreen()
        EventLiveData.post(KeyValue("", "event"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val prompt = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(prompt.isShowing)
        assertTrue(main.isShowEvaluate)

        val stars = prompt.binding.layout
        (stars.getChildAt(2) as ViewGroup).getChildAt(0).performClick()
        prompt.binding.textView.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(prompt.isShowing)
        assertEquals(main.getString(R.string.carrba), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)

        EventLiveData.post(KeyValue("", "again"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertSame(prompt, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aHighRatingOpensTheAppsStorePage() {
        val main = openMainScreen()
        EventLiveData.post(KeyValue("", "event"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val prompt = ShadowDialog.getLatestDialog() as RatingDialog
        prompt.binding.textView.performClick()
        ShadowLooper.idleMainLooper()
        val store = shadowOf(main).nextStartedActivity
        assertTrue(store.dataString!!.contains(main.packageName))
        assertTrue(store.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    /** Submitted without a tap on a star, the prompt reports as many stars as it shows lit. */
    @Test
    fun theRatingPromptSubmittedUntouchedReportsTheStarsItShowsLit() {
        openMainScreen()
        EventLiveData.post(KeyValue("", "event"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val prompt = ShadowDialog.getLatestDialog() as RatingDialog
        var reported = 0
        prompt.ratingCallback = { reported = it }
        prompt.binding.textView.performClick()
        assertEquals(prompt.starViews.count { it.alpha == 1.0f }, reported)
    }

    @Test
    fun aSearchedDramaOfTheAppsLanguageKeepsItsBonusSettingsOnTheWayToThePopup() {
        openMainScreen()
        val drama = DramaSummary(sourceId = "s1", vid = 1L, language = LocaleUtils.currentLanguage(), rawJson = "",
            sourceType = "found", dubbing = 0)
        val settings = SettingsRecord(1, 2, 1, 1, "", "", "")
        SearchController.liveData.value = ItemPair(drama, settings)
        val end = System.currentTimeMillis() + 10_000
        while (drama.settings == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertSame(settings, drama.settings)
    }

    /** The explore tab's load can end within load() (run on the main thread without suspending); it must not stay marked in flight, or retry never loads. */
    @Test
    fun theExploreTabsEndedLoadLeavesItsRetryFreeToLoad() {
        val explore = openMainScreen().tab(1) as ExploreFragment
        assertFalse(explore.viewModel.job?.isCompleted == true)
    }

    /** The home header's scroll sends a command on each offset change; each one reaches the lists (they report their visible rows). */
    @Test
    fun eachHeaderCommandReachesTheListsNotOnlyTheFirst() {
        val main = openMainScreen()
        var heard = 0
        main.lifecycleScope.launch { main.mMainViewModel.commandsFlow.collect { heard++ } }
        ShadowLooper.idleMainLooper()
        main.mMainViewModel.commands.trySend(Unit)
        ShadowLooper.idleMainLooper()
        main.mMainViewModel.commands.trySend(Unit)
        ShadowLooper.idleMainLooper()
        assertEquals(2, heard)
    }

    /** Turning the home banner to another page takes the player off the page it was on and rebinds that page. */
    @Test
    fun turningTheBannerRebindsThePageThatShowedThePlayer() {
        val home = openMainScreen().tab(0) as HomeFragment
        val banner = home.bannerModelLazy.value as TagListAdapter
        val container = FrameLayout(home.requireContext()).apply { id = View.generateViewId() }
        (home.requireView() as ViewGroup).addView(container)
        banner.stateHolder.showFragment(0, container, Fragment())
        ShadowLooper.idleMainLooper()
        val rebound = mutableListOf<Int>()
        banner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { rebound += positionStart }
        })
        home.onPageSelected(1)
        assertEquals(listOf(0), rebound)
    }
}
