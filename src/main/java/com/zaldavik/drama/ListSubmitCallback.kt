/*
 * Receives a load payload for GridPageFragment. Failures raise an error event only when the list
 * already has rows. Successful pages either fill or extend the primary adapter, and may mark its
 * end. The host is then told that the list changed.
 */
package com.zaldavik.drama

import kotlin.Unit
import kotlin.jvm.functions.Function1

// Mode 0 handles a paged load result; any other mode submits a plain list to the secondary adapter.
internal class ListSubmitCallback(
    private val host: GridPageFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        if (mode == 0) {
            val result = payload as LoadResult?
            if (result != null) {
                when (result) {
                    is WrappedValue -> {
                        // If the primary list is empty, a failed load posts no error event at all.
                        if (host.primaryAdapter.items.isNotEmpty()) {
                            host.pageEvents().post(ErrorEvent(Throwable((result.value as? Throwable)?.message)))
                        }
                    }
                    is TaggedValue2 -> {
                        val list = result.value as List<DramaSummary>
                        if (list.isNotEmpty()) {
                            // Counts above 1 mean a page is already shown, so the new list is
                            // appended. With 0 or 1 rows, it replaces the contents through
                            // submitList.
                            if (host.primaryAdapter.itemCount > 1) {
                                host.primaryAdapter.appendItems(list)
                            } else {
                                host.primaryAdapter.submitList(list)
                            }
                        } else if (host.primaryAdapter.itemCount > 1) {
                            host.primaryAdapter.setEndReached(true)
                        }
                        // Every successful result posts this event and calls onListUpdated, even
                        // when the page was empty.
                        host.pageEvents().post(LoadMoreEvent(result.flagged))
                        host.onListUpdated()
                    }
                }
            }
        } else {
            // A null list is ignored and the secondary adapter keeps what it had.
            val list = payload as List<DramaSummary>?
            if (list != null) {
                host.secondaryAdapter.submitList(list)
            }
        }
    }
}
