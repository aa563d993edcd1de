package com.zaldavik.drama

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.wedgepea.PicultrActivity

/** J9: the "my list" page (PicultrActivity) hosts RecyclerFragment, which loads the followed dramas on resume. */
@RunWith(RobolectricTestRunner::class)
class MyListTest {
    @Test
    fun thePageHostsTheListOfFollowedDramas() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing in the tree starts the page: it is opened as Android opens an explicit intent.
        val screen = Robolectric.buildActivity(PicultrActivity::class.java, Intent(app, PicultrActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(list is RecyclerFragment)
        // The list's rows come from the local database, whose SQL is hidden (""): the list stays empty.
        assertTrue((list as RecyclerFragment).dialog.items.isEmpty())
    }
}
