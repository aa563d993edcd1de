package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

/**
 * The search screen's values, clicks and observers, picked by [kind].
 *
 * The screen's list shows either the idle page (hot words, then recommended dramas) or the results
 * (drama rows, then the load footer).
 * - 0: the idle page's head (the hot words) · 3: the recommended dramas' adapter
 * - 1: a hot word is searched · 2: the search is tried again · 4: the next result page
 * - 10: the search box is cleared · 11: the hot words load again · 17: back
 * - 12: the load state (the retry view's state) · 13: a search result · 14: the recommended dramas
 *   · 15: the hot words · 16: a failed load
 */
class TagClickHandler(private val activity: MashadActivity, private val kind: Int) : () -> Any, (Any?) -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.historyAdapter.value as TagAdapter
        3 -> EpisodeAdapter()
        2 -> activity.search(false)
        4 -> activity.search(true)
        10 -> {
            activity.searchRequest = null
            activity.binding.searchInput.setText("")
        }
        11 -> activity.searchViewModel.let {
            it.started = false
            it.startLoading()
        }
        else -> activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun invoke(value: Any?): Any {
        when (kind) {
            1 -> {
                val word = value as JsonItem
                activity.searchRequest = word
                activity.binding.searchInput.setText(word.message)
                activity.search(false)
            }
            12 -> (value as Int?)?.let { activity.binding.retryButton.setState(it) }
            13 -> showResult(value as Pair<*, *>?)
            14 -> showIdle(((value as List<*>?) ?: emptyList<Any?>()).filterIsInstance<DramaSummary>())
            15 -> (activity.historyAdapter.value as TagAdapter).item = value as LoadResult?
            16 -> {
                val code = ((value as WrappedValue?)?.value as ErrorInfo2?)?.code ?: return Unit
                if (activity.searchBar.items.isEmpty()) activity.binding.retryButton.setState(code)
            }
            else -> if (value is View || value == null) invoke()
        }
        return Unit
    }

    private val concat get() = activity.resultAdapter.adapter

    private val footer get() = activity.filterAdapter.value as CellAdapter

    /** The idle page: hot words and the recommended [dramas] instead of results. */
    private fun showIdle(dramas: List<DramaSummary>) {
        val recommended = activity.emptyItem.value as EpisodeAdapter
        recommended.submitList(dramas)
        val head = activity.headerItem.value as TagAdapter
        if (!concat.adapters.contains(recommended)) {
            concat.removeAdapter(activity.searchBar)
            concat.removeAdapter(footer)
            concat.addAdapter(head)
            concat.addAdapter(recommended)
        }
    }

    /** A result page ([result]: the load and whether it is a next page): rows and footer replace the idle page. */
    private fun showResult(result: Pair<*, *>?) {
        val load = result?.first as LoadResult? ?: return
        val nextPage = result.second == true
        val rows = activity.searchBar
        if (!concat.adapters.contains(rows)) {
            concat.removeAdapter(activity.headerItem.value as TagAdapter)
            concat.removeAdapter(activity.emptyItem.value as EpisodeAdapter)
            concat.addAdapter(rows)
            concat.addAdapter(footer)
        }
        when (load) {
            is TaggedValue2 -> {
                val dramas = ((load.value as List<*>?) ?: emptyList<Any?>()).filterIsInstance<DramaSummary>()
                if (nextPage) rows.appendItems(dramas) else rows.submitList(dramas)
                footer.loadState = NotLoadingState(!load.flagged)
            }
            is WrappedValue -> footer.loadState = ErrorEvent(Throwable((load.value as ErrorInfo2?)?.message))
        }
    }
}
