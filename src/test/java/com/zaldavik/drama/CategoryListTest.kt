package com.zaldavik.drama

import android.content.Intent
import android.view.View
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity

/** J8: the category list (ResenarinActivity) hosts ListFragment, which loads the first page; the title bar's back closes it. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private fun open(): ResenarinActivity {
        val app = RuntimeEnvironment.getApplication()
        ResenarinActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Robolectric.buildActivity(ResenarinActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun theListFragmentLoadsInsideTheCategoryPage() {
        val screen = open()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(list is ListFragment)
        screen.binding.titleBar.findViewById<View>(R.id.physiajo).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backClosesThePage() {
        val screen = open()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
