package com.zaldavik.drama

import androidx.startup.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ralviro.cracknhanc.renewtio.Compnaive
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/** J0: the manifest's Application starts (with androidx.startup's provider, see HostApplication). */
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
}
