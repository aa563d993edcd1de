package com.zaldavik.drama

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Asks a paged list for its next page when its last row comes on screen ([ItemListener]); [kind] 3 is the
 * curated list page ([CurationFragment]: ContentViewModel's next page, one load at a time, none after the end).
 */
class PagingCallback(
    @JvmField val kind: Int,
    private val adapter: BaseListAdapter2<*, *>,
    private val owner: CurationFragment,
) : ItemListener {
    override fun onLastItemAttached(holder: RecyclerView.ViewHolder) {
        if (holder.bindingAdapterPosition != adapter.itemCount - 1 || adapter.loadEnd) return
        val viewModel = owner.viewModel
        if (viewModel.loadJob?.isActive == true) return
        viewModel.loadJob = owner.lifecycleScope.launch { viewModel.fetchItems() }
    }
}
