/*
 * Reacts to values pushed to a results list fragment, with kind choosing the handler: kind 0
 * applies a load result to the adapter and may start remote prefetching, kind 1 shows or hides the
 * list and updates the retry view, kind 2 turns a keyed text event into a load on the state view
 * model, and any other kind attaches or removes a fragment inside a visible list row. Each handler
 * reads and writes the owner's adapter, adapter controller and binding, so it must run while those
 * views exist. A null value is ignored in kinds 0 and 1, while in the last branch it removes the
 * current fragment.
 */
package com.zaldavik.drama

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import java.util.Objects

/**
 * The function type lets one instance be passed wherever a single-argument callback is expected;
 * kind is fixed at construction and picks the branch on every call.
 */
class PagerUpdateHandler(
    @JvmField val owner: ResultsListFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = value as LoadResult?
                if (result != null) {
                    val logger = Logger2.logger
                    val cipherKey = PagerStringKey.KEY
                    logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                    StringDecoder.decode(byteArrayOf(), cipherKey)
                    when (result) {
                        is WrappedValue -> {
                            // A failure only becomes an error load state when rows are already
                            // shown, so a failed first page leaves the adapter untouched here.
                            if (owner.adapter.itemCount > 0) {
                                owner.adapterController.setLoadState(ErrorEvent(Throwable((result.value as ErrorInfo2?)?.message)))
                            }
                        }
                        is TaggedValue2 -> {
                            val ui = result.value as List<DramaSummary>
                            if (ui.isNotEmpty()) {
                                // A non-empty adapter means a later page, so rows are appended;
                                // otherwise the list is replaced with this first page.
                                if (owner.adapter.itemCount > 0) {
                                    owner.adapter.appendAll(ui)
                                } else {
                                    owner.adapter.submitList(ui)
                                }
                                val engine = owner.getTracker()
                                StringDecoder.decode(byteArrayOf(), cipherKey)
                                StringDecoder.decode(byteArrayOf(), cipherKey)
                                if (ui.isEmpty()) {
                                    logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                                    StringDecoder.decode(byteArrayOf(), cipherKey)
                                } else {
                                    // Prefetching is considered only when the configured level has
                                    // ordinal 1 or 3, and then only when the network state is
                                    // neither LIMITED nor MINIMAL.
                                    val ordinal = PagingSettings.levelFromConfig().ordinal
                                    if (ordinal != 1 && ordinal != 3) {
                                        logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                                        StringDecoder.decode(byteArrayOf(), cipherKey)
                                    } else {
                                        val state = PagingSettings.getCurrentState()
                                        if (state != NetState.LIMITED && state != NetState.MINIMAL) {
                                            // The count is the state code minus the engine's error
                                            // count, clamped to between 0 and the page size; a
                                            // code of 5 with 2 errors gives 3 for a 10-item page,
                                            // 1 for a 1-item page, and 0 with 7 errors, which
                                            // skips enqueueing.
                                            val prefetchCount = (PagingSettings.getStateCode() - KeyMapper.countErrors(engine)).coerceAtMost(ui.size).coerceAtLeast(0)
                                            if (prefetchCount > 0) {
                                                logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                                                StringDecoder.decode(byteArrayOf(), cipherKey)
                                                StringDecoder.decode(byteArrayOf(), cipherKey)
                                                StringDecoder.decode(byteArrayOf(), cipherKey)
                                                RemoteFetcher2.enqueueTasks(engine, ui.take(prefetchCount))
                                                RemoteFetcher2.launchInScope(engine)
                                            }
                                        } else {
                                            logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                                            StringDecoder.decode(byteArrayOf(), cipherKey)
                                            Objects.toString(PagingSettings.getCurrentState())
                                            StringDecoder.decode(byteArrayOf(), cipherKey)
                                        }
                                    }
                                }
                            } else {
                                // An empty page shows the empty state instead of changing the
                                // list.
                                owner.adapter.setShowEmptyState(true)
                            }
                            // The load state gets the inverse of result.flagged, and this and the
                            // scroll run for every TaggedValue2, empty or not.
                            owner.adapterController.setLoadState(if (result.flagged) NotLoadingState(false) else NotLoadingState(true))
                            owner.maybeScrollToTop()
                        }
                    }
                }
                Unit
            }

            1 -> {
                val state = value as Int?
                if (state != null) {
                    // State 2 is the only value that shows the recycler view; every other state
                    // hides it, and the retry view receives the state in both cases.
                    if (state == 2) {
                        val view = owner.binding.recyclerView
                        StringDecoder.decode(byteArrayOf(), PagerStringKey.KEY)
                        view.makeVisible()
                    } else {
                        val view = owner.binding.recyclerView
                        StringDecoder.decode(byteArrayOf(), PagerStringKey.KEY)
                        view.makeGone()
                    }
                    owner.binding.retryView.setState(state)
                }
                Unit
            }

            2 -> {
                val event = value as KeyValue
                val cipherKey = PagerStringKey.KEY
                // Only events whose key equals the decoded constant are handled; a null value does
                // nothing and an empty one is only logged.
                if (event.key == StringDecoder.decode(byteArrayOf(), cipherKey)) {
                    val message = event.value
                    if (message != null) {
                        val viewModel = owner.stateViewModel.value
                        StringDecoder.decode(byteArrayOf(), cipherKey)
                        StringDecoder.decode(byteArrayOf(), cipherKey)
                        val text = if (message.length > 0) message else null
                        if (text != null) {
                            Logger2.logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                            StringDecoder.decode(byteArrayOf(), cipherKey)
                            // The non-empty text is wrapped with two decoded strings into the
                            // parameters passed to the view model's load.
                            viewModel.load(
                                TextWithParams(
                                    text,
                                    StringDecoder.decode(byteArrayOf(), cipherKey),
                                    StringDecoder.decode(byteArrayOf(), cipherKey)
                                )
                            )
                        } else {
                            Logger2.logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                            StringDecoder.decode(byteArrayOf(), cipherKey)
                        }
                    }
                }
                Unit
            }

            else -> {
                val stateInfo = value as ResultPair?
                val logger = Logger2.logger
                val cipherKey = PagerStringKey.KEY
                logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                StringDecoder.decode(byteArrayOf(), cipherKey)
                Objects.toString(stateInfo)
                val isEmpty = owner.isEmptyState
                val ordinal = PagingSettings.levelFromConfig().ordinal
                // Placement needs both the owner's empty state and a level with ordinal 1 or 3; a
                // non-null value outside those levels is logged and then falls through to removal.
                val isEmptyStateLevel = ordinal == 1 || ordinal == 3

                if (stateInfo != null && !isEmptyStateLevel) {
                    logger.tag(StringDecoder.decode(byteArrayOf(), cipherKey))
                    StringDecoder.decode(byteArrayOf(), cipherKey)
                }

                if (stateInfo != null && isEmpty && isEmptyStateLevel) {
                    val dramaSummary = stateInfo.first
                    val position = dramaSummary.index
                    // The row is looked up at index plus size, so index 3 with size 2 checks
                    // adapter position 5, while the item given to the handler comes from position
                    // 3.
                    val viewHolder = owner.binding.recyclerView.findViewHolderForAdapterPosition(position + dramaSummary.size)

                    if (viewHolder != null) {
                        val container = viewHolder.itemView.findViewWithTag<FrameLayout>(StringDecoder.decode(byteArrayOf(), cipherKey))
                        if (container != null) {
                            val adapter = owner.adapter
                            // The scheduler is invoked on the summary at index to build the
                            // fragment; a null item or a null result skips showFragment.
                            val handler = MemoryAwareScheduler(6, owner, stateInfo)
                            StringDecoder.decode(byteArrayOf(), cipherKey)
                            StringDecoder.decode(byteArrayOf(), cipherKey)
                            val dramaEntity =
                                (adapter.getItem(position) as DramaSummary?)?.let { pojo ->
                                    handler.invoke(pojo) as Fragment?
                                }
                            if (dramaEntity != null) {
                                adapter.tracker.showFragment(position, container, dramaEntity)
                            }
                        }
                    }
                } else {
                    // Every case that fails the three conditions, including a null value, clears
                    // the fragment the tracker currently shows.
                    owner.adapter.tracker.removeCurrentFragment()
                }
                Unit
            }
        }
    }
}
