/*
 * A six-span grid list fragment that shows two titled sections and footer rows in a concatenated
 * adapter, filled from the shared view model. createDataSource must run before setupListeners, and
 * setupListeners before bindAdapter, because each step reads the lateinit adapter that the
 * previous step assigns. Page data and empty-state data arrive through two observers tied to the
 * view lifecycle.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class GridPageFragment : BaseListFragment() {

    lateinit var secondaryAdapter: ItemAdapter3
    lateinit var primaryAdapter: ShortPlayAdapter2
    private var visibleCount: Int = 0

    /**
     * Resolves a flat position to its child adapter and index. The result is null when the
     * position can't be resolved or the child is neither card adapter.
     */
    override fun findItem(position: Int): DramaSummary? {
        val (adapter, idx) = findAdapterItem(adapterController.adapter, position) ?: return null
        return when (adapter) {
            is ShortPlayAdapter2 -> adapter.getItem(idx)
            is ItemAdapter3 -> adapter.getItem(idx)
            else -> null
        }
    }

    override fun getStateLiveData() = sharedViewModel.statusData

    override fun getHeaderOffset() = 3

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val recyclerView = (binding as ListBinding).recyclerView
        // Adds 8 dp spacing and 8 dp side padding. The span of each item comes from
        // ConcatSpanSizeLookup over the six columns.
        recyclerView.addItemDecoration(SpacingItemDecoration(8.dpToPx(), 8.dpToPx(), 108))
        recyclerView.setPadding(8.dpToPx(), recyclerView.paddingTop, 8.dpToPx(), recyclerView.paddingBottom)
        val spanCount = 6
        val gridLayoutManager = QuickGridLayoutManager(context, spanCount)
        val spanSizeLookup = ConcatSpanSizeLookup(this)
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        return gridLayoutManager
    }

    override fun bindAdapter(adapter: GridAdapter) {
        // The order of adapters sets the order on screen: title, row, secondary cards, second
        // title, then two rows.
        adapter.addAdapter(TextListItem(getFormattedString(R.string.catistan)))
        adapter.addAdapter(ListRowAdapter(8))
        adapter.addAdapter(secondaryAdapter)
        adapter.addAdapter(TextListItem(getFormattedString(R.string.elaboffe)))
        adapter.addAdapter(ListRowAdapter(8))
        adapter.addAdapter(ListRowAdapter(10))
    }

    override fun prepareLoad() {
        // Skips the first call: at count 1 it returns, and from count 2 on it loads more, passing
        // true while the secondary list is empty.
        ++visibleCount
        if (visibleCount <= 1) return
        sharedViewModel.loadMore(secondaryAdapter.items.isEmpty())
    }

    override fun createDataSource(): ShortPlayAdapter2 {
        val shortPlayAdapter = ShortPlayAdapter2()
        shortPlayAdapter.bindCardLayout((binding as ListBinding).root.context)
        shortPlayAdapter.initDefaults()
        primaryAdapter = shortPlayAdapter
        return shortPlayAdapter
    }

    override fun initData() {
        super.initData()
        // Registered against viewLifecycleOwner, so updates stop when the view is destroyed.
        sharedViewModel.pageLive.observe(viewLifecycleOwner, FunctionObserver2(ListSubmitCallback(this, 0), 4))
    }

    /** The footer's load-state events of this list. */
    fun pageEvents(): GridAdapter = adapterController

    /** A page joined the list: back to the top when a refresh asked for it. */
    fun onListUpdated() = maybeScrollToTop()

    override fun setupListeners() {
        primaryAdapter.itemClickListener = ItemClickListener2(this, 0)
        val adapter = ItemAdapter3()
        adapter.itemClickListener = ItemClickListener2(this, 1)
        adapter.bindCardLayout((binding as ListBinding).root.context)
        secondaryAdapter = adapter
        sharedViewModel.emptyData.observe(viewLifecycleOwner, FunctionObserver2(ListSubmitCallback(this, 1), 4))
    }
}
