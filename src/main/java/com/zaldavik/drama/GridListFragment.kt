/*
 * Shows a two-column grid of items that are loaded through the shared view model. prepareLoad
 * records whether this load is a refresh and posts status 0 when one starts. It then launches
 * LoadTaskBlock on the IO dispatcher, unless the LoadTaskRunner already holds an active job, and
 * ViewStateHandler receives the outcome. createDataSource builds the ShortPlayAdapter2 and keeps
 * it in adapter. Results that arrive on resultLive are routed through JobCallback while the view
 * exists.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridListFragment : BaseListFragment() {

    /**
     * Set only in createDataSource; reading it before that call throws, because it is lateinit.
     */
    lateinit var adapter: ShortPlayAdapter2

    @Suppress("UNCHECKED_CAST")
    override fun prepareLoad() {
        val viewModel = sharedViewModel
        // True only when the view model was not already refreshing, so a load that overlaps a
        // running refresh is not treated as a new refresh.
        val isRefresh: Boolean
        if (!viewModel.refreshing) {
            isRefresh = true

            if (!viewModel.refreshing) {
                viewModel.statusLive.postValue(0)
            }
        }  else {
            isRefresh = false
        }


        val repo = viewModel.stateFlow.value as LoadTaskRunner
        val onLoaded = ViewStateHandler(viewModel, isRefresh, 0)
        val bs = byteArrayOf()
        // decoded value is unused
        StringCodec.xorDecode(bs, ByteKeys.key)

        // a load that is still running only reports back
        val currentJob = repo.currentJob
        if (currentJob != null && currentJob.isActive) {
            onLoaded.invoke(null)
            return
        }
        // The active check above relies on currentJob: it is stored once the job is launched, and
        // the completion handler clears it so the next prepareLoad can start a fresh load.
        val exceptionHandler = CoroutineErrorHandler2(CoroutineExceptionHandler.Key)
        val job = CoroutineScope(Dispatchers.IO + exceptionHandler)
            .launch(block = LoadTaskBlock(repo, onLoaded))
        job.invokeOnCompletion { repo.currentJob = null }
        repo.currentJob = job
    }

    override fun bindAdapter(gridAdapter: GridAdapter) {
        val emptyBytes = byteArrayOf()
        StringCodec.xorDecode(emptyBytes, ByteKeys.key)
        gridAdapter.addAdapter(ListRowAdapter(10))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val emptyBytes = byteArrayOf()
        StringCodec.xorDecode(emptyBytes, ByteKeys.key)
        // Two columns per row.
        return QuickGridLayoutManager(context, 2)
    }

    override fun createDataSource(): BaseListAdapter2<*, *> {
        val newAdapter = ShortPlayAdapter2()
        newAdapter.itemClickListener = CallbackAdapter(this, 6)
        newAdapter.initDefaults()
        val b = binding as ListBinding
        AppContextProvider.bindMainLayout(newAdapter, b.recyclerView.context)
        adapter = newAdapter
        return newAdapter
    }

    override fun initData() {
        super.initData()
        // Observing with viewLifecycleOwner ties delivery to the view, so results stop reaching
        // the fragment once its view is destroyed.
        sharedViewModel.resultLive.observe(viewLifecycleOwner, FunctionObserver(JobCallback(this, 21)))
    }

    /** The footer's load-state events of this list (JobCallback kind 21). */
    fun events(): GridAdapter = adapterController

    /** A page of results was shown: back to the top when a refresh asked for it. */
    fun onLoadFinished() = maybeScrollToTop()

    override fun getStateLiveData(): MutableLiveData<Any?> {
        // This is the same statusLive that prepareLoad posts 0 to when a refresh begins.
        return sharedViewModel.statusLive
    }

    override fun setupListeners() {
    }
}
