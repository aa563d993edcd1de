/*
 * A single-column list fragment. createDataSource builds the card adapter, assigns itemsAdapter
 * and wires its click handler. initData then observes linearItems after the base setup.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearListFragment : BaseListFragment() {

    /**
     * Set only by createDataSource; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemsAdapter: ShortPlayAdapter4

    override fun getStateLiveData() = sharedViewModel.stateData

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun bindAdapter(adapter: GridAdapter) {
        adapter.addAdapter(ListRowAdapter(10))
    }

    override fun prepareLoad() {
        sharedViewModel.isRecPage()
    }

    override fun createDataSource(): ShortPlayAdapter4 {
        val shortPlayAdapter = ShortPlayAdapter4()
        itemsAdapter = shortPlayAdapter
        shortPlayAdapter.itemClickListener = CallbackAdapter(this, 14)
        shortPlayAdapter.initDefaults()
        shortPlayAdapter.bindMainLayout((binding as ListBinding).recyclerView.context)
        return shortPlayAdapter
    }

    override fun initData() {
        super.initData()
        sharedViewModel.linearItems.observe(viewLifecycleOwner, CallbackObserver(DispatchFunction(this, 6)))
    }

    /**
     * Nothing to wire here, since the click handler is already set in createDataSource.
     */
    override fun setupListeners() {}
}
