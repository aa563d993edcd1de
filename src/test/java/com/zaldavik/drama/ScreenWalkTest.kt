package com.zaldavik.drama

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity

/**
 * A user's first way through the app on a 360 x 740 dp phone, drawn as the device draws it, by touches at
 * the controls' centres: the language picker (a row, done, the dialog's OK), the intro's pages, the main
 * screen's four tabs, search from the home tab and the profile's entry to the language settings. Each
 * control touched must have a size, lie on the screen and take the touch; the screens' pictures go to
 * target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    @Before
    fun freshProcess() = FreshProcess.reset()

    private fun <T : Activity> open(type: Class<T>, from: Activity): T {
        val next = shadowOf(from).nextStartedActivity!!
        assertEquals(type.name, next.component!!.className)
        val screen = Robolectric.buildActivity(type, next).setup().get()
        // Past the throttle of the screens' buttons (500 ms).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return screen
    }

    /** Touches the centre of [control] as a finger would, through the window that holds it. */
    private fun tap(name: String, control: View) {
        val window = control.rootView
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        assertTrue("$name is 0 px: ${control.width}x${control.height}", control.width > 0 && control.height > 0)
        val x = at[0] + control.width / 2f
        val y = at[1] + control.height / 2f
        assertTrue("$name lies off the screen at ($x, $y)", x < window.width && y < window.height && x >= 0 && y >= 0)
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aFirstRunGoesByTouchFromThePickerThroughTheIntroToEachTab() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splashScreen = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        val splash = splashScreen.get()
        ShadowLooper.idleMainLooper()
        // Robolectric keeps a finished screen alive; a real one is gone before the picker recreates the open screens.
        if (splash.isFinishing) splashScreen.destroy()

        val picker = open(ThorionaActivity::class.java, splash)
        ScreenDump.dump("01-picker", picker)
        tap("the first language", picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(0, picker.languageListAdapter.selectedPosition)
        tap("done", picker.binding.titleText)
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        ScreenDump.dump("02-picker-notice", notice)
        tap("the notice's OK", notice.getButton(DialogInterface.BUTTON_POSITIVE))

        val intro = open(TribribunActivity::class.java, picker)
        val pager = intro.binding.pager
        for (page in 0 until pager.adapter!!.itemCount) {
            assertEquals(page, pager.currentItem)
            ScreenDump.dump("03-intro-$page", intro)
            val pages = pager.getChildAt(0) as RecyclerView
            tap("the intro's next button", pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById(R.id.covubl))
        }

        val main = open(DamphauActivity::class.java, intro)
        for (index in listOf(0, 2, 3, 1)) {
            tap("tab $index", main.binding.tabLayout.getTabAt(index)!!.view)
            assertEquals(index, main.binding.viewPager.currentItem)
            ScreenDump.dump("04-main-tab$index", main)
        }
        tap("the home tab", main.binding.tabLayout.getTabAt(0)!!.view)
        tap("the home tab's search bar", (main.tabs[0].third as HomeFragment).binding.headerBar)
        ScreenDump.dump("05-search", open(MashadActivity::class.java, main))
        tap("the profile tab", main.binding.tabLayout.getTabAt(3)!!.view)
        tap("the profile's about-us entry", (main.tabs[3].third as CosyTunitFragment).binding.aboutUsEntry)
        ScreenDump.dump("06-language-settings", open(TraoleuActivity::class.java, main))
    }
}
