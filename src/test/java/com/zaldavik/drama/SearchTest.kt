package com.zaldavik.drama

import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

/** J7: search (MashadActivity): the edit box submits a query, the result (or its error with retry) replaces the idle page; clear empties the box. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /** Opens search the way the home header does (ItemBinder: the header's title and the shown dramas' ids). */
    private fun open(): MashadActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShortPlayUtils.startActivityWithExtras(host, MashadActivity::class.java, "" to "", "" to GsonHolder.toJson(emptyList<String>()))
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(MashadActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 25_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun aSubmittedQueryIsSearchedAndItsResultShown() {
        val screen = open()
        screen.binding.searchInput.setText("love")
        screen.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("love", screen.queryText)
        assertEquals("love", screen.searchViewModel.searchState.lastQuery)
        waitFor { screen.searchViewModel.resultData.value != null }
        assertNotNull(screen.searchViewModel.resultData.value)
        // The result page (rows and load footer) replaced the idle page (hot words and recommended dramas).
        assertTrue(screen.resultAdapter.adapter.adapters.contains(screen.searchBar))
        assertFalse(screen.resultAdapter.adapter.adapters.contains(screen.emptyItem.value as EpisodeAdapter))

        // The clear button drops taps within 500 ms of the clock's start (the host's clock starts near 0).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen.binding.clearButton.performClick()
        assertEquals("", screen.binding.searchInput.text.toString())
    }

    @Test
    fun backFromResultsWithRowsReturnsToTheIdlePageAndBackThereCloses() {
        val screen = open()
        screen.searchRequest = JsonItem(1, "love")
        val drama = DramaSummary(sourceId = "1", vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0)
        TagClickHandler(screen, 13).invoke(Pair(TaggedValue2(listOf(drama), false), false))
        assertEquals(1, screen.searchBar.items.size)
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        assertNull(screen.searchRequest)
        assertEquals("", screen.binding.searchInput.text.toString())

        TagClickHandler(screen, 14).invoke(emptyList<DramaSummary>())
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
