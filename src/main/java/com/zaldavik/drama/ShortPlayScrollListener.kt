/*
 * Keeps an episode picker's tab list in step with its episode grid while the grid scrolls. On each
 * scroll it reads the visible grid range and finds the tabs whose start position lies in that
 * range with enough visible positions after it. For each such tab it selects it in the host's
 * adapter and scrolls the adapter's own list to it.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShortPlayScrollListener(private val host: EpisodePickerDialog) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 获取第一个可见Item的位置
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // The cast above needs the grid to use a GridLayoutManager, or it throws.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // Example: first 10 and last 25 give 15 * 0.67 = 10.05, truncated to 10, so a tab
        // qualifies only if it starts at position 15 or earlier.
        val expectVisibleItem =
            ((lastVisiblePosition - firstVisiblePosition) * 0.67f).toInt()
        // Several tabs can qualify in one pass, and each is selected in turn, so the last match
        // stays selected.
        val adapter = host.adapter
        // 遍历可见范围内的Item
        adapter.items.forEachIndexed { index, item ->
            if (item.second in firstVisiblePosition..lastVisiblePosition &&
                lastVisiblePosition - item.second >= expectVisibleItem
            ) {
                // 处理可见的Item
                adapter.setSelectedPosition(index)
                // Without an attached list the scroll is skipped, but the selection above has
                // already been made.
                val pageList = adapter.recyclerView ?: return@forEachIndexed
                (pageList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, pageList.width / 2)
            }
        }
    }
}
