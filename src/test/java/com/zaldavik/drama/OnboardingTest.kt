package com.zaldavik.drama

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity

/**
 * The language picker (list sorted by the device language, "done" saves the pick and opens the intro);
 * the intro slides (the last page stores the onboarded flag and opens the main screen);
 * the alternative onboarding (languages, then three pages or skip, then the main screen).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Before
    fun freshProcess() = FreshProcess.reset()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextOf(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    private fun clickListItem(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The "next" button of the pager's current page. */
    private fun nextButton(pager: ViewPager2): TextView {
        val pages = pager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById(R.id.covubl)
    }

    private fun clickNext(pager: ViewPager2) {
        nextButton(pager).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The launcher on a first run, then the language picker it opens. */
    private fun openPicker(): ThorionaActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splashScreen = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        val splash = splashScreen.get()
        ShadowLooper.idleMainLooper()
        // Robolectric keeps a finished screen alive; a real one is gone before the picker recreates the open screens.
        if (splash.isFinishing) splashScreen.destroy()
        val picker = Robolectric.buildActivity(ThorionaActivity::class.java, nextOf(splash)).setup().get()
        ShadowLooper.idleMainLooper()
        return picker
    }

    private fun pressDone(picker: ThorionaActivity) {
        picker.binding.titleText.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    @Config(qualifiers = "ja")
    fun thePickerListsTheDeviceLanguageFirstAndDoneSavesThePickAndOpensTheIntro() {
        val picker = openPicker()
        // The device's language first, the others in the catalog's order.
        val shown = (0 until picker.languageListAdapter.itemCount).map { picker.languageListAdapter.getItem(it) as LocaleKey }
        assertEquals(Locale.JAPANESE, shown[0].locale)
        assertEquals(LocaleKey.sharedList.filter { it.locale != Locale.JAPANESE }, shown.drop(1))
        val korean = (0 until picker.languageListAdapter.itemCount)
            .first { (picker.languageListAdapter.getItem(it) as LocaleKey).locale == Locale.KOREAN }
        clickListItem(picker.binding.recyclerView, korean)
        assertEquals(korean, picker.languageListAdapter.selectedPosition)

        pressDone(picker)
        assertEquals(Locale.KOREAN, CommonUtils.getSavedLocale())
        assertTrue(picker.isFinishing)
        assertEquals(TribribunActivity::class.java.name, nextOf(picker).component!!.className)
    }

    @Test
    fun doneWithoutAPickOpensTheIntroAndSavesNoLocale() {
        val picker = openPicker()
        pressDone(picker)
        assertNull(CommonUtils.getSavedLocale())
        assertEquals(TribribunActivity::class.java.name, nextOf(picker).component!!.className)
    }

    @Test
    fun theLastIntroSlideStoresTheOnboardedFlagAndOpensTheMainScreen() {
        val picker = openPicker()
        clickListItem(picker.binding.recyclerView, 0)
        pressDone(picker)
        val intro = Robolectric.buildActivity(TribribunActivity::class.java, nextOf(picker)).setup().get()
        ShadowLooper.idleMainLooper()
        val pager = intro.binding.pager
        assertEquals(4, pager.adapter!!.itemCount)
        for (page in 0 until 3) {
            assertEquals(page, pager.currentItem)
            assertEquals(intro.getString(R.string.versctin), nextButton(pager).text.toString())
            clickNext(pager)
            assertFalse(intro.isFinishing)
        }
        assertEquals(3, pager.currentItem)
        assertEquals(intro.getString(R.string.simlea), nextButton(pager).text.toString())
        clickNext(pager)
        assertTrue(intro.isFinishing)
        assertEquals(DamphauActivity::class.java.name, nextOf(intro).component!!.className)

        // The next launch goes straight to the main screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splashScreen = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        val splash = splashScreen.get()
        ShadowLooper.idleMainLooper()
        // Robolectric keeps a finished screen alive; a real one is gone before the picker recreates the open screens.
        if (splash.isFinishing) splashScreen.destroy()
        assertEquals(DamphauActivity::class.java.name, nextOf(splash).component!!.className)
    }

    @Test
    fun theAlternativeOnboardingGoesFromTheLanguagesThroughItsPagesToTheMainScreen() {
        val languages = Robolectric.buildActivity(AccurgoratActivity::class.java,
            Intent(app, AccurgoratActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, languages.binding.titleText.visibility)
        clickListItem(languages.binding.recyclerView, 2)
        assertEquals(View.VISIBLE, languages.binding.titleText.visibility)
        languages.binding.titleText.performClick()
        ShadowLooper.idleMainLooper()
        val picked = (languages.listAdapter.getItem(2) as LocaleKey).locale
        assertEquals(picked.language, CommonUtils.getSavedLocale()!!.language)
        val toPages = nextOf(languages)
        assertEquals(RoampatioActivity::class.java.name, toPages.component!!.className)

        val pages = Robolectric.buildActivity(RoampatioActivity::class.java, toPages).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(3, pages.binding.pager.adapter!!.itemCount)
        clickNext(pages.binding.pager)
        assertFalse(pages.isFinishing)
        // Reaching the last page goes on to the main screen.
        clickNext(pages.binding.pager)
        assertEquals(2, pages.binding.pager.currentItem)
        assertTrue(pages.isFinishing)
        assertEquals(DamphauActivity::class.java.name, nextOf(pages).component!!.className)
    }

    @Test
    fun skipLeavesTheAlternativePagesForTheMainScreenOnceALanguageIsSaved() {
        CommonUtils.setAppLocale(Locale.ENGLISH, false)
        val pages = Robolectric.buildActivity(RoampatioActivity::class.java,
            Intent(app, RoampatioActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, pages.binding.skipText.visibility)
        // The skip button drops taps within 500 ms of the last one (elapsed time starts near 0 under the host).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        pages.binding.skipText.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(pages.isFinishing)
        assertEquals(DamphauActivity::class.java.name, nextOf(pages).component!!.className)
    }
}
