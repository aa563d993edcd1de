/*
 * Resets the explore pager. It moves to page 0, empties the adapter, then stops the view model's
 * current load and clears its paging state before starting a fresh load.
 */
package com.zaldavik.drama

// Scrolls the pager back to its first page, empties it and restarts loading from scratch.
class ResetPagerAction(private val owner: ExploreFragment) {

    suspend operator fun invoke(signal: Unit) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Jumps to page 0 without animation before the adapter's items are removed.
        owner.binding.viewPager.setCurrentItem(0, false)
        val adapter = owner.pagerAdapter
        val items = emptyList<Nothing>()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        adapter.items.clear()
        adapter.items.addAll(items)
        // Cached fragments are dropped together with the items before notifyDataSetChanged.
        adapter.fragmentCache.clear()
        adapter.notifyDataSetChanged()
        val viewModel = owner.viewModel
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val seenIdsBefore = viewModel.seenIds
        seenIdsBefore.size
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // The running job is cancelled before paging state is reset, so it cannot add results
        // after the reset.
        viewModel.job?.cancel(null)
        viewModel.job = null
        viewModel.hasMore = true
        // Clearing seenIds lets previously shown ids be accepted again by the new load.
        seenIdsBefore.clear()
        viewModel.statusState.value = 0
        viewModel.load(true)
    }
}
