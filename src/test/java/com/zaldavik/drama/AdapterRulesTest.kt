package com.zaldavik.drama

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import zalrono.sticrea.bolbonus.demolisti.wedgepea.PicultrActivity

/**
 * The rules the screens' list adapters rest on, through the screens where they run: which row
 * type a row gets (empty row, drama cards with their rank and dubbing marks, pages with or without "next"), the paged lists' load-state footer
 * (more to load, end, error, loading after a tap on "more", the next page asked for when the footer shows or is tapped) and the
 * single-choice language lists' selection.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterRulesTest {
    @Before
    fun freshProcess() = FreshProcess.reset()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun drama(id: String, rank: Int = 0, dubbing: Int = 0, hidden: Boolean = false, tags: List<Any> = emptyList()) =
        DramaSummary(sourceId = id, vid = id.toLong(), language = "", rawJson = "", sourceType = "", dubbing = dubbing,
            rank = rank, hidden = hidden, tags = tags)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 25_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder = laidOut().findViewHolderForAdapterPosition(position)!!

    private fun drawableId(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    /** The category list opened by its own start, with its first load (which no server answers) done. */
    private fun openCategory(): ListFragment {
        ResenarinActivity.start(app)
        val screen = Robolectric.buildActivity(ResenarinActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar) as ListFragment
        val model = ViewModelProvider(list)[MainViewModel::class.java]
        waitFor { model.count.value != null && model.count.value != 0 }
        return list
    }

    private val ListFragment.model get() = ViewModelProvider(this)[MainViewModel::class.java]
    private val ListFragment.rows get() = requireView().findViewById<RecyclerView>(R.id.discterio)
    private val ListFragment.footer get() = (adapterLazy.value as GridAdapter).footerAdapter as CellAdapter

    /** The footer's views shown (bonus, loading text, error block, end text). */
    private fun CellLoadStateBinding.shown() = listOf(bonusText, condaiText, cretablLayout, tribarasText).map { it.visibility == View.VISIBLE }

    @Test
    fun aCategoryListShowsItsEmptyRowUntilAPageComesThenCardsMarkedByRankAndDubbing() {
        val list = openCategory()
        val adapter = list.getDataState()
        // Nothing loaded: one row, the empty view.
        assertEquals(1, adapter.itemCount)
        assertEquals(R.id.BaseQuickAdapter_empty_view, adapter.getItemViewType(0))
        assertTrue(list.rows.row(0) is FrameViewHolder)

        list.model.error.value = TaggedValue2(listOf(drama("1", rank = 1, dubbing = 1), drama("2", rank = 2), drama("3", rank = 5)), true)
        assertEquals(3, adapter.itemCount)
        assertEquals(0, adapter.getItemViewType(0))
        val cards = (0..2).map { (list.rows.row(it) as ItemAdapter.ItemViewHolder).binding }
        // Ranks 1 and 2 get their own medal, any other rank none.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), cards.map { it.iconImage.visibility })
        assertEquals(R.drawable.arcadebl, drawableId(cards[0].iconImage))
        assertEquals(R.drawable.griviv, drawableId(cards[1].iconImage))
        assertNull(cards[2].iconImage.drawable)
        // A dubbed drama is marked apart from a subtitled one.
        assertEquals(R.drawable.adopers, drawableId(cards[0].thumbnailImage))
        assertEquals(R.drawable.recrib, drawableId(cards[1].thumbnailImage))
    }

    @Test
    fun theCategoryFooterShowingWithMoreToLoadOrTappedAsksForTheNextPage() {
        val list = openCategory()
        val page = TaggedValue2(listOf(drama("1"), drama("2")), true)
        val next = list.model.state.pageIndex
        list.model.error.value = page
        // More to load: the footer's "more" text alone.
        assertFalse((list.footer.loadState as NotLoadingState).enabled)
        val footerRow = list.rows.row(2) as CellAdapter.CellViewHolder
        assertEquals(listOf(true, false, false, false), footerRow.binding.shown())
        // Shown on screen, it loaded the next page: the loader answered for that page and moved past it.
        waitFor { list.model.error.value !== page }
        assertTrue(list.model.error.value is TaggedValue2)
        assertEquals(next + 1, list.model.state.pageIndex)
        assertEquals(2, list.getDataState().items.size)

        // A tap on "more" shows the load running and asks for the page after.
        list.model.error.value = TaggedValue2(listOf(drama("3")), true)
        (list.rows.row(3) as CellAdapter.CellViewHolder).binding.bonusText.performClick()
        assertTrue(list.footer.loadState is LoadingState)
        assertEquals(listOf(false, true, false, false), (list.rows.row(3) as CellAdapter.CellViewHolder).binding.shown())
        waitFor { list.model.state.pageIndex > next + 1 }
        assertTrue(list.model.state.pageIndex > next + 1)
    }

    @Test
    fun theCategoryFooterShowsTheEndAndAnErrorOnlyOnceRowsAreShown() {
        val list = openCategory()
        val before = list.footer.loadState
        // With no rows the error goes to the page's own retry view, not to the footer.
        list.model.error.value = WrappedValue(ErrorInfo2.UNKNOWN)
        assertTrue(list.footer.loadState === before)

        list.model.error.value = TaggedValue2(listOf(drama("1")), false)
        // The last page: the footer's end text alone.
        assertTrue((list.footer.loadState as NotLoadingState).enabled)
        assertEquals(listOf(false, false, false, true), (list.rows.row(1) as CellAdapter.CellViewHolder).binding.shown())
        list.model.error.value = WrappedValue(ErrorInfo2.UNKNOWN)
        assertTrue(list.footer.loadState is ErrorEvent)
        val footerRow = list.rows.row(1) as CellAdapter.CellViewHolder
        assertEquals(listOf(false, false, true, false), footerRow.binding.shown())
    }

    @Test
    fun myListShowsItsEmptyRowWhenNothingIsFollowedThenRowsMarkedHiddenOrDubbedThatOpenTheirPlayer() {
        val screen = Robolectric.buildActivity(PicultrActivity::class.java, Intent(app, PicultrActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar) as RecyclerFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.discterio)
        // No followed drama: the empty view's row, and the load-state row after it stays hidden.
        assertEquals(1, list.dialog.itemCount)
        assertTrue(rows.row(0) is FrameViewHolder)

        val model = ViewModelProvider(list)[StateViewModel2::class.java]
        model.state.value = TaggedValue2(listOf(drama("1", hidden = true, dubbing = 1), drama("2")), false)
        assertEquals(2, list.dialog.itemCount)
        val cards = (0..1).map { (rows.row(it) as ResultAdapter.ItemViewHolder).binding }
        assertEquals(listOf(true, false), cards.map { it.rootView.isSelected })
        assertEquals(R.drawable.adopers, drawableId(cards[0].cover))
        assertEquals(R.drawable.recrib, drawableId(cards[1].cover))
        // The load-state row after the rows stays hidden in its default state.
        assertEquals(View.GONE, rows.row(2).itemView.visibility)
        // A tapped row opens its drama's player.
        rows.row(1).itemView.performClick()
        assertEquals(DepstuffActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFollowedListShowsItsEmptyRowForAnEmptyAnswerOrTheNoFollowsCodeButNotForOtherErrors() {
        val main = Robolectric.buildActivity(DamphauActivity::class.java, Intent(app, DamphauActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.selectTab(2)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tabbed = main.tabs[2].third as TabbedPlayFragment
        // The followed list is the tab's page shown first.
        val followed = tabbed.tabs[1].second as CurationFragment
        assertTrue(followed.isResumed)
        val rows = followed.pageController
        val answers = followed.viewModel.itemsLiveData

        answers.value = TaggedValue2(emptyList<DramaSummary>(), false)
        assertEquals(1, rows.itemCount)
        assertEquals(R.id.BaseQuickAdapter_empty_view, rows.getItemViewType(0))
        val empty = followed.binding.recyclerView.row(0).itemView
        assertEquals(main.getString(R.string.inszonta), empty.findViewById<TextView>(R.id.revikpil).text.toString())
        answers.value = WrappedValue(ErrorInfo2(500, null, 0))
        assertEquals(0, rows.itemCount)
        answers.value = WrappedValue(ErrorInfo2(10013, null, 0))
        assertEquals(1, rows.itemCount)
        assertEquals(R.id.BaseQuickAdapter_empty_view, rows.getItemViewType(0))
    }

    /** Search, opened the way the home header opens it. */
    private fun openSearch(): MashadActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShortPlayUtils.startActivityWithExtras(host, MashadActivity::class.java, "" to "", "" to GsonHolder.toJson(emptyList<String>()))
        val screen = Robolectric.buildActivity(MashadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun theHotWordsRowShowsAFailedLoadWithARetryThatShowsLoadingAndALoadedListAsWords() {
        val screen = openSearch()
        val model = screen.searchViewModel
        TagClickHandler(screen, 14).invoke(emptyList<DramaSummary>())
        // The hot words' load (from the device's dramas, whose database has a hidden name here) found none.
        model.filterData.value = WrappedValue(LoadError.EMPTY)
        val status = (screen.binding.recyclerView.row(0) as TagAdapter.TagViewHolder).binding.headerBinding
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.VISIBLE, status.binding.textView.visibility)
        status.performClick()
        assertEquals(View.GONE, status.binding.textView.visibility)
        assertEquals(View.VISIBLE, status.binding.imageView.visibility)

        model.filterData.value = TaggedValue2(listOf(JsonItem(7, "love"), JsonItem(8, "war")), false)
        val words = (screen.binding.recyclerView.row(0) as TagAdapter.TagViewHolder).binding
        assertEquals(View.GONE, words.headerBinding.visibility)
        assertEquals(2, words.flexbox.childCount)
    }

    @Test
    fun aHotWordsNextResultPageFailingShowsInTheFooterUnderTheRowsAndBackSwapsTheIdlePageIn() {
        val screen = openSearch()
        val concat = screen.resultAdapter.adapter
        val footer = screen.filterAdapter.value as CellAdapter
        TagClickHandler(screen, 14).invoke(emptyList<DramaSummary>())
        // The idle page: hot words, then the recommended dramas.
        assertEquals(listOf(screen.headerItem.value, screen.emptyItem.value), concat.adapters)

        // A hot word's first page, with more to load: its rows, then the footer.
        screen.searchRequest = JsonItem(1, "love")
        screen.searchViewModel.publishResult(TaggedValue2(listOf(drama("1")), true), false)
        assertEquals(listOf<Any?>(screen.searchBar, footer), concat.adapters)
        assertEquals(listOf(true, false, false, false), (screen.binding.recyclerView.row(1) as CellAdapter.CellViewHolder).binding.shown())
        // The last row shown asked for the next page, fetched off the main thread; its failure comes back to the footer.
        waitFor { footer.loadState is ErrorEvent }
        assertTrue(footer.loadState is ErrorEvent)
        assertEquals(1, screen.searchBar.items.size)
        assertEquals(listOf(false, false, true, false), (screen.binding.recyclerView.row(1) as CellAdapter.CellViewHolder).binding.shown())
        // With rows shown, an error leaves the full-page retry view hidden.
        TagClickHandler(screen, 16).invoke(WrappedValue(ErrorInfo2.UNKNOWN))
        assertEquals(View.GONE, screen.binding.retryButton.visibility)

        screen.onBackPressedDispatcher.onBackPressed()
        TagClickHandler(screen, 14).invoke(emptyList<DramaSummary>())
        assertEquals(listOf(screen.headerItem.value, screen.emptyItem.value), concat.adapters)
    }

    @Test
    fun aResultRowKeepsFewChipsOnOneLineSpreadsManyOverTwoAndOnlyTheLastRowLacksItsDivider() {
        val screen = openSearch()
        screen.searchRequest = JsonItem(1, "love")
        val many = (1..12).map { "a rather long tag number $it" }
        screen.searchViewModel.publishResult(TaggedValue2(listOf(drama("1", tags = listOf("love")), drama("2", tags = many)), false), false)
        ShadowLooper.idleMainLooper()
        val rows = (0..1).map { (screen.binding.recyclerView.row(it) as TagChipAdapter.ChipRowHolder).binding }
        // Two icon chips, then one per tag.
        assertEquals(3, rows[0].chipRowPrimary.childCount)
        assertEquals(0, rows[0].chipRowSecondary.childCount)
        assertTrue(rows[1].chipRowPrimary.childCount > 0 && rows[1].chipRowSecondary.childCount > 0)
        assertEquals(14, rows[1].chipRowPrimary.childCount + rows[1].chipRowSecondary.childCount)
        assertEquals(View.VISIBLE, rows[0].divider.visibility)
        assertEquals(View.INVISIBLE, rows[1].divider.visibility)
    }

    @Test
    fun theAlternativePagesShowNextWithNoLanguageChosenAndNoneWhenSkipIsOffered() {
        fun firstPage(): ItemBinding3 {
            val pages = Robolectric.buildActivity(RoampatioActivity::class.java, Intent(app, RoampatioActivity::class.java)).setup().get()
            ShadowLooper.idleMainLooper()
            val list = pages.binding.pager.getChildAt(0) as RecyclerView
            return (list.findViewHolderForAdapterPosition(0) as PageAdapter.PageViewHolder).binding
        }
        // No language chosen: "next" on the pages before the last.
        val page = firstPage()
        assertEquals(View.VISIBLE, page.nextButton.visibility)
        assertTrue(page.nextButton.isEnabled)
        assertEquals(app.getString(R.string.versctin), page.nextButton.text.toString())

        // A language chosen: the screen offers skip, and no page shows "next".
        CommonUtils.setAppLocale(Locale.ENGLISH, false)
        val withSkip = firstPage()
        assertEquals(View.INVISIBLE, withSkip.nextButton.visibility)
        assertFalse(withSkip.nextButton.isEnabled)
    }

    @Test
    fun aNewLanguagePickMovesTheSelectionFromTheOldRowToTheNewOne() {
        CommonUtils.setAppLocale(Locale.KOREAN, false)
        ShadowLooper.idleMainLooper()
        val screen = Robolectric.buildActivity(TraoleuActivity::class.java, Intent(app, TraoleuActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = screen.binding.recyclerView
        val picked = screen.listAdapter.selectedPosition
        assertTrue(rows.row(picked).itemView.isSelected)
        val other = if (picked == 0) 1 else 0
        rows.row(other).itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(other, screen.listAdapter.selectedPosition)
        assertFalse(screen.listAdapter.getItem(picked)!!.selected)
        assertTrue(screen.listAdapter.getItem(other)!!.selected)
        assertFalse(rows.row(picked).itemView.isSelected)
        assertTrue(rows.row(other).itemView.isSelected)
    }

    @Test
    fun theOnboardingLanguageRowsShowTheirScreensLookAndThePickedRowInBold() {
        val screen = Robolectric.buildActivity(AccurgoratActivity::class.java, Intent(app, AccurgoratActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = screen.binding.recyclerView
        rows.row(2).itemView.performClick()
        ShadowLooper.idleMainLooper()
        fun title(position: Int) = (rows.row(position) as LanguageGuideAdapter.ItemViewHolder).binding.title
        assertTrue(rows.row(2).itemView.isSelected)
        fun bold(position: Int) = (title(position).typeface?.style ?: 0) and Typeface.BOLD != 0
        assertTrue(bold(2))
        assertFalse(bold(0))
        // This screen's rows have the alternate background.
        assertEquals(R.drawable.loamat, shadowOf(rows.row(0).itemView.background).createdFromResId)
        rows.row(0).itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(bold(2))
        assertTrue(bold(0))
        assertEquals(screen.getColor(R.color.language_guide_item_text_color), title(0).currentTextColor)

        // The first-run picker's rows (no language chosen online yet) have the other look.
        val picker = Robolectric.buildActivity(ThorionaActivity::class.java, Intent(app, ThorionaActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val row = picker.binding.recyclerView.row(0) as LanguageGuideAdapter.ItemViewHolder
        assertEquals(R.drawable.swintio, shadowOf(row.itemView.background).createdFromResId)
        assertEquals(picker.getColor(R.color.language_guide_item_text_color_1), row.binding.title.currentTextColor)
    }
}
