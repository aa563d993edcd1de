package com.zaldavik.drama

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.wedgepea.PicultrActivity

/** The "my list" page (PicultrActivity) hosts RecyclerFragment, which loads the followed dramas on resume. */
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

    @Test
    fun aLoadedListShowsItsDramasAndAFailedLoadKeepsTheRows() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(PicultrActivity::class.java, Intent(app, PicultrActivity::class.java)).setup().get()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar) as RecyclerFragment
        val model = ViewModelProvider(list)[StateViewModel2::class.java]
        val drama = DramaSummary(sourceId = "1", vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0, hidden = true)
        model.state.value = TaggedValue2(listOf(drama, "not a drama"), false)
        assertEquals(listOf(drama), list.dialog.items)
        model.state.value = WrappedValue(ErrorInfo2.UNKNOWN)
        assertEquals(listOf(drama), list.dialog.items)
    }
}
