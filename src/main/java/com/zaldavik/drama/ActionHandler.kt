/*
 * Routes a callback by kind: kind 0 forwards a non-null Int to the fragment's nav bar, and any
 * other kind appends successfully loaded DramaSummary items to the pager adapter.
 */
package com.zaldavik.drama

import kotlin.Unit

class ActionHandler(
    private val owner: ExploreFragment,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(arg0: Any?): Any {
        when (kind) {
            0 -> {
                (arg0 as Int?)?.let {
                    (owner.binding as StateBindingHolder).navBar.setState(it)
                }
            }
            else -> {
                val result = arg0 as LoadResult?
                if (result is TaggedValue2) {
                    @Suppress("UNCHECKED_CAST")
                    val items = result.value as List<DramaSummary>
                    val adapter = owner.pagerAdapter
                    // The old size is the insert start: 5 existing plus 3 new notifies range (5,
                    // 3); an empty list makes addAll return false, so nothing is notified.
                    val startPos = adapter.items.size
                    if (adapter.items.addAll(items)) {
                        adapter.notifyItemRangeInserted(startPos, items.size)
                    }
                }
            }
        }
        return Unit
    }
}
