package com.zaldavik.drama

import android.content.Intent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity

/** The language settings (TraoleuActivity) preselect the saved locale; confirm saves the pick and clears the drama caches. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsTest {
    /** Opens the settings from the main screen's profile tab (its language entry). */
    private fun open(): TraoleuActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(DamphauActivity::class.java, Intent(app, DamphauActivity::class.java)).setup().get()
        val pager = main.binding.viewPager
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        ShadowLooper.idleMainLooper()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<CosyTunitFragment>().single()
        profile.binding.aboutUsEntry.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(TraoleuActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    private fun clickRow(screen: TraoleuActivity, position: Int) {
        screen.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun confirmSavesThePickedLocaleAndClearsTheDramaCaches() {
        CommonUtils.setAppLocale(Locale.KOREAN, false)
        ShadowLooper.idleMainLooper()
        val screen = open()
        assertEquals(1, screen.listAdapter.selectedPosition)
        assertFalse(screen.binding.actionButton.isEnabled)

        DramaCacheManager.tagList.add(DramaSummary(sourceId = "1", vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0))
        clickRow(screen, 2)
        assertTrue(screen.binding.actionButton.isEnabled)
        screen.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(Locale.JAPANESE, CommonUtils.getSavedLocale())
        assertTrue(DramaCacheManager.tagList.isEmpty())
    }

    @Test
    fun withNoSavedLocaleNothingIsPreselectedAndPickingTheSelectedRowAgainKeepsConfirmOff() {
        val screen = open()
        assertEquals(-1, screen.listAdapter.selectedPosition)
        clickRow(screen, 0)
        assertTrue(screen.binding.actionButton.isEnabled)
        clickRow(screen, 0)
        assertFalse(screen.binding.actionButton.isEnabled)
        assertEquals(0, screen.listAdapter.selectedPosition)
    }

    @Test
    fun aLocaleIsStoredAsLanguageAndCountryAndFollowingTheSystemStoresNone() {
        CommonUtils.setAppLocale(Locale("pt", "BR"), false)
        assertEquals(Locale("pt", "BR"), CommonUtils.getSavedLocale())
        CommonUtils.setAppLocale(null, false)
        assertEquals(null, CommonUtils.getSavedLocale())
    }
}
