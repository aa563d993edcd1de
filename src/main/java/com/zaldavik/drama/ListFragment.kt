/*
 * Shows a three-column grid of items with an empty state, a retry view and an
 * InterstitialAdAdapter attached to the list. createViewBinding inflates the layout by hand and
 * checks that the required children exist. initView wires the RecyclerView, the empty state, the
 * click handler and the scroll handler, and initObserver routes the view model's count and error
 * LiveData to ListStateHandler. loadData posts a zero count on the first load and launches
 * LoadStateCoroutine in the view model's scope.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class ListFragment : BaseViewBindingFragment<FragmentListBinding>() {

    /**
     * This stays null until initView builds it around the current view's RecyclerView.
     */
    @JvmField
    var scrollHandle: InterstitialAdAdapter? = null

    private val viewModel: MainViewModel by viewModels()

    /**
     * There is one ItemAdapter per fragment, created on first use; getDataState returns this same
     * instance.
     */
    private val itemAdapter by lazy { ItemAdapter(childFragmentManager) }

    /** The list's rows with the load-state footer after them. */
    @JvmField
    val adapterLazy = lazy { GridAdapter(getDataState(), CellAdapter().apply { connectionPool = ConnectionPool(this@ListFragment, 15) }) }

    private val gridAdapter by adapterLazy

    override fun createViewBinding(inflater: LayoutInflater): FragmentListBinding {
        // The layout is inflated with no parent, so layout params on its root element are not
        // applied here.
        val view = inflater.inflate(R.layout.sherlyin, null ,false)
        // Each required child is checked in turn; the id of the first missing one is reported
        var id = R.id.category_constraint_cell
        if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.category_constraint_cell) as ConstraintLayout?) != null) {
            id = R.id.category_constraint_layer
            if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.category_constraint_layer) as ConstraintLayout?) != null) {
                id = R.id.curainuit
                val retryView = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit) as Antirentl?
                if (retryView != null) {
                    id = R.id.discterio
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discterio) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.home_constraint_column
                        if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.home_constraint_column) as ConstraintLayout?) != null) {
                            // Only the retry view and the RecyclerView go into the binding; the
                            // other three children are only checked for presence.
                            return FragmentListBinding(view as ConstraintLayout, retryView, recyclerView)
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resourceName)
    }

    override fun initObserver() {
        // The same handler class serves both LiveData, told apart by 1 for count and 0 for error.
        val countHandler = ListStateHandler(this, 1)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.count.observe(viewLifecycleOwner) { countHandler(it) }

        val errorHandler = ListStateHandler(this, 0)
        viewModel.error.observe(viewLifecycleOwner) { errorHandler(it) }

    }

    override fun initView() {
        binding.recyclerView.apply {
            // The span count of 3 gives three columns.
            layoutManager = QuickGridLayoutManager(context, 3)
            adapter = gridAdapter.adapter
            addItemDecoration( SpacingItemDecoration(
                DimensionUtils.dpToPx(8),
                DimensionUtils.dpToPx(8),
                124
            ) )
        }
        val dataState = getDataState()
        // The empty state is enabled and shown before any data arrives, so the first load starts
        // from the empty layout.
        dataState.setShowEmptyState(true)
        dataState.showEmptyLayout(binding.root.context)
        dataState.itemClickListener = SwitchingHandler(15, dataState, this)
        scrollHandle = InterstitialAdAdapter(binding.recyclerView, SwitchingFunction2(this, 16))
        // Retry reruns loadData, which checks again whether the list is still empty.
        binding.retryView.setOnRetryListener { loadData() }
    }


    override fun initData() {
        loadData()
    }

    fun loadData() {
        // This is a first load when the adapter holds no items yet; for example, a retry after a
        // first load that failed counts as a first load again.
        val isFirstLoad = getDataState().items.isEmpty()
        if (isFirstLoad) {
            // postValue delivers the reset to observers asynchronously on the main thread.
            viewModel.count.postValue(0)
        }
        // Running in the view model's scope lets the load outlive a recreated view and be
        // cancelled with the view model.
        viewModel.viewModelScope.launch { LoadStateCoroutine(viewModel, isFirstLoad).run() }
    }

    fun getDataState(): ItemAdapter {
        return itemAdapter
    }
}
