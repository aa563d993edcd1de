package com.zaldavik.drama

import androidx.startup.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ralviro.cracknhanc.renewtio.Compnaive
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity

/** The manifest's Application starts (with androidx.startup's provider, see HostApplication); the launcher opens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theApplicationStartsWithItsInitializers() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Coiatio)
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(Compnaive::class.java))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SmelltioActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun theLauncherOpensThenTheLanguagePickerOnFirstRun() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
        assertEquals(ThorionaActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSessionTrackerRecordsTheLaunchersResume() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SmelltioActivity::class.java, launch).setup()
        val tracker = SessionTracker.getInstance()
        assertTrue(tracker.resumed)
        assertTrue(tracker.events.any { it.endsWith("${SmelltioActivity::class.java.name} onResume") })
    }
}
