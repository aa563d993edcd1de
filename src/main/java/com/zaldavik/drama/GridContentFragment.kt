/*
 * Builds a grid list screen from several stacked adapters over a six-column grid. setupListeners
 * creates the list adapter and stores it in adapter, and bindAdapter later places it between text
 * headings and row adapters. createDataSource builds the main data source, and both adapters get
 * their card layout from the RecyclerView's context. initData observes the shared view model's
 * content, and the screen state comes from the same shared view model.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class GridContentFragment : BaseListFragment() {

    /**
     * Assigned only in setupListeners; bindAdapter reads it, so setupListeners must run first or
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListAdapter2

    override fun prepareLoad() {
        sharedViewModel
    }

    override fun bindAdapter(gridAdapter: GridAdapter) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        // Sections are added in call order: first heading, a row adapter, the list adapter,
        // another row adapter, the second heading and a last row adapter.
        gridAdapter.addAdapter(
            TextListItem(
                AppContextProvider.getFormattedString(R.string.delawagon),
            ),
        )
        gridAdapter.addAdapter(ListRowAdapter(8))

        gridAdapter.addAdapter(adapter)

        gridAdapter.addAdapter(ListRowAdapter(4))

        gridAdapter.addAdapter(
            TextListItem(
                AppContextProvider.getFormattedString(R.string.infssio),
            ),
        )
        gridAdapter.addAdapter(ListRowAdapter(8))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val unused = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // The grid has six columns, and FeedSpanSizeLookup sets how many each item takes: a span
        // of 2 fits three items per row, a span of 6 fills the whole row.
        val manager = QuickGridLayoutManager(context, 6)
        val spanSizeLookup = FeedSpanSizeLookup(this)
        manager.spanSizeLookup = spanSizeLookup
        return manager
    }

    override fun createDataSource(): BaseListAdapter2<*, *> {
        val dataSource = ShortPlayAdapter2().apply {
            itemClickListener = ItemClickListener4(this@GridContentFragment, 1)
        }
        dataSource.initDefaults()
        // binding must already be a ListBinding here, otherwise the cast throws
        // ClassCastException.
        val view = (binding as ListBinding).recyclerView
        val context = view.context
        AppContextProvider.bindCardLayout(dataSource, context)
        return dataSource
    }

    override fun initData() {
        super.initData()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        sharedViewModel.contentLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(JobCallback(this, 24), 0.toByte()),
        )
    }

    /**
     * State comes from the shared view model, so any other screen using it sees the same state.
     */
    override fun getStateLiveData(): MutableLiveData<Any?> {
        return sharedViewModel.stateLiveData
    }

    override fun setupListeners() {
        val listAdapter = ListAdapter2().apply {
            itemClickListener = ItemClickListener4(this@GridContentFragment, 0)
        }
        val view = (binding as ListBinding).recyclerView
        val context = view.context
        AppContextProvider.bindCardLayout(listAdapter, context)
        adapter = listAdapter
    }
}
