/*
 * Reacts to values collected from a flow on behalf of a ParentFragment, with mode choosing the
 * handling. In mode 0 a TextWithParams whose value and suffix both match decoded strings selects
 * the adapter item whose sourceId equals its label. A match dispatches an action with that label
 * and refreshes the list view model. Any other mode expects a String and re-runs the adapter
 * update with the fragment's empty-state flag.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class WatchProgressCollector(val owner: ParentFragment, val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val px = owner
        when (mode) {
            0 -> {
                val eq = value as TextWithParams
                val eqValue = eq.value
                val key1 = ByteKeys.key
                if (eqValue != StringDecoder.xorDecode(byteArrayOf(), key1)) return
                if (eq.suffix != StringDecoder.xorDecode(byteArrayOf(), key1)) {
                    return
                }
                val index = px.adapter.items.indexOfFirst { it.sourceId == eq.label }
                // indexOfFirst yields -1 when no item has that sourceId, so an unknown label
                // changes nothing.
                if (index != -1) {
                    val aim = Logger2.logger
                    aim.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), key1))
                    StringDecoder.xorDecode(byteArrayOf(), key1)
                    StringDecoder.xorDecode(byteArrayOf(), key1)

                    // The removed item was the selected one
                    if (px.adapter.tracker.currentContainerId == index) {
                        px.adapter.tracker.removeCurrentFragment()
                    }
                    BaseAction.dispatch(px.getTracker(), eq.label)
                    px.getListViewModel().refresh(false)
                }
            }
            else -> {
                // The value itself is unused, and the cast throws ClassCastException for a
                // non-String.
                value as String
                ParentFragment.updateAdapter(px, px.isEmptyState)
            }
        }
    }
}
