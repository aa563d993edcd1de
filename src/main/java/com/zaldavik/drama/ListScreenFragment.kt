/*
 * Shows a vertical list of DramaSummary items on top of BaseListFragment and opens a detail screen
 * on click. prepareLoad resets codeData and starts a background load through
 * sharedViewModel.queue, whose outcome goes to ResultObserver, while initData also watches
 * resultData. The DramaSummaryAdapter built in createDataSource is the adapter that findItem
 * searches.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListScreenFragment : BaseListFragment() {

    lateinit var adapter: DramaSummaryAdapter

    override fun getStateLiveData(): MutableLiveData<*> = sharedViewModel.codeData

    override fun setupListeners() {
    }

    override fun getHeaderOffset() = 4

    override fun createDataSource(): BaseListAdapter2<*, *> {
        adapter = DramaSummaryAdapter()
        // Items at the clicked position that are not a DramaSummary are skipped, so such clicks do
        // nothing; a DramaSummary opens the detail screen with 4.
        adapter.itemClickListener = OnItemClickListener { list, _, position ->
            (list.getItem(position) as? DramaSummary)?.let { openDetailScreen(it, 4) }
        }
        adapter.initDefaults()
        AppContextProvider.bindMainLayout(adapter, binding.recyclerView.context)
        return adapter
    }

    /**
     * Resets codeData to 0, then starts at most one fetch at a time; a non-null
     * queue.refreshJob marks one in flight.
     */
    override fun prepareLoad() {
        val viewModel = sharedViewModel
        viewModel.codeData.postValue(0)
        val callback: (Any?) -> Unit = { state ->
            ResultObserver(viewModel, 4).invoke(state)
        }
        val repository = viewModel.queue
        StringDecoder.decode(byteArrayOf(29, 2, 95, 95, 112, 88, 27, 2), DecoderKey.key)
        if (repository.refreshJob != null) {
            // With a load already running, the callback gets null right away instead of a second
            // load starting.
            callback(null)
            return
        }
        // The empty handler swallows any exception from the load, so a failure just ends the job.
        val handler = CoroutineExceptionHandler { _, _ -> }
        val job = CoroutineScope(Dispatchers.IO + handler).launch {
            runDataLoad(repository, ResultObserver(viewModel, 4))
        }
        // Set before the hook is added: if the job has already finished, invokeOnCompletion runs
        // at once, so the field ends up null whether the load succeeded, failed or was cancelled.
        repository.refreshJob = job
        job.invokeOnCompletion { repository.refreshJob = null }
    }

    /**
     * Maps a list position to an adapter and a local index, and returns null when no adapter
     * matches or the match is not a DramaSummaryAdapter.
     */
    override fun findItem(position: Int): DramaSummary? =
        AppContextProvider.findAdapterItem(adapterController.adapter, position)?.let { (adapter, pos) ->
            (adapter as? DramaSummaryAdapter)?.getItem(pos) as DramaSummary?
        }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        StringDecoder.decode(byteArrayOf(12, 12, 95, 64, 81, 65, 27), DecoderKey.key)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                16.dpToPx(),
                16.dpToPx(),
                108
            )
        )
        return LinearLayoutManager(context)
    }

    override fun bindAdapter(adapter: GridAdapter) {
        StringDecoder.decode(
            byteArrayOf(30, 22, 88, 87, 95, 120, 11, 2, 65, 64, 81, 75, 39, 6, 93, 68, 81, 75),
            DecoderKey.key
        )
        adapter.apply { }
    }


    /** A page joined the list: back to the top when a refresh asked for it. */
    fun onListSubmitted() = maybeScrollToTop()

    override fun initData() {
        super.initData()

        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        sharedViewModel.resultData.observe(viewLifecycleOwner, CallbackObserver(DispatchFunction(this, 10)))
    }

}
