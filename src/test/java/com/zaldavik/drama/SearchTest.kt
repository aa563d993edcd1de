package com.zaldavik.drama

import android.view.View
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

/** Search (MashadActivity): the edit box submits a query, the result (or its error with retry) replaces the idle page; clear empties the box. */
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
    fun aSubmittedQueryIsSearchedAndAFailureOffersARetry() {
        val screen = open()
        screen.binding.searchInput.setText("love")
        screen.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("love", screen.queryText)
        assertEquals("love", screen.searchViewModel.searchState.lastQuery)
        assertEquals(0, screen.searchViewModel.loadingData.value)
        waitFor { screen.searchViewModel.errorData.value != null || screen.searchViewModel.resultData.value != null }
        // No content source answers here, so the search fails: the retry view shows the error; a tap searches again.
        assertNotNull(screen.searchViewModel.errorData.value)
        val retry = screen.binding.retryButton
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.VISIBLE, retry.binding.textView.visibility)
        val failed = screen.searchViewModel.errorData.value
        retry.performClick()
        assertEquals(View.GONE, retry.binding.textView.visibility)
        waitFor { screen.searchViewModel.errorData.value !== failed }
        assertTrue(screen.searchViewModel.errorData.value !== failed)

        // The clear button drops taps within 500 ms of the clock's start (the host's clock starts near 0).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen.binding.clearButton.performClick()
        assertEquals("", screen.binding.searchInput.text.toString())
    }

    @Test
    fun aResultPageReplacesTheIdlePage() {
        val screen = open()
        val drama = DramaSummary(sourceId = "1", vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0)
        screen.searchViewModel.publishResult(TaggedValue2(listOf(drama), false), false)
        waitFor { screen.searchViewModel.resultData.value != null }
        assertEquals(2, screen.searchViewModel.loadingData.value)
        assertEquals(listOf(drama), screen.searchBar.items)
        assertTrue(screen.resultAdapter.adapter.adapters.contains(screen.searchBar))
        assertFalse(screen.resultAdapter.adapter.adapters.contains(screen.emptyItem.value as EpisodeAdapter))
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

    @Test
    fun tappingAHotWordSearchesIt() {
        val screen = open()
        TagClickHandler(screen, 14).invoke(emptyList<DramaSummary>())
        val word = JsonItem(7, "love")
        TagClickHandler(screen, 15).invoke(TaggedValue2(listOf(word), false))
        ShadowLooper.idleMainLooper()
        val head = screen.historyAdapter.value as TagAdapter
        val list = screen.binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it is TagAdapter.TagViewHolder } as TagAdapter.TagViewHolder
        assertEquals(1, head.itemCount)
        assertEquals(1, row.binding.flexbox.childCount)
        row.binding.flexbox.getChildAt(0).performClick()
        assertTrue(screen.searchRequest === word)
        assertEquals("love", screen.binding.searchInput.text.toString())
        assertEquals("7", screen.searchViewModel.searchState.lastQuery)
    }

    @Test
    fun theLastResultRowComingIntoViewLoadsTheNextPage() {
        val screen = open()
        screen.binding.searchInput.setText("love")
        screen.updateQueryFromInput()
        val drama = DramaSummary(sourceId = "1", vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0)
        screen.searchViewModel.publishResult(TaggedValue2(listOf(drama), true), false)
        assertNull(screen.searchViewModel.searchState.searchJob)
        // The page's row is laid out, and as the last row it asks for the next page.
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.searchViewModel.searchState.searchJob)
        assertEquals("love", screen.searchViewModel.searchState.lastQuery)
    }
}
