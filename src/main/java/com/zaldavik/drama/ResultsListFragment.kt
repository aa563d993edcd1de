/*
 * Fragment showing a grid of drama summaries fed by the shared feed view model, with a text header
 * and a row adapter added to the grid adapter. createDataSource builds the item adapter and sets
 * the adapter field that the scroll listener and updateAdapter read. initData and initObserver
 * then bind live-data observers and coroutines to the view lifecycle. When scrolling settles,
 * updateAdapter either reports visible items to the preload model and page cache store or clears
 * them, depending on the state model's text. The page cache store is created lazily and released
 * in onDestroyView.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class ResultsListFragment : BaseListFragment {
    /**
     * Preload model whose store owner is this fragment, resolved on first value access.
     */
    private val viewModel2: ViewModelLazy<VideoPreloadViewModel>
    val stateViewModel: ViewModelLazy<StateViewModel3>
    lateinit var adapter: ItemAdapter
    private val scrollListener: RecyclerView.OnScrollListener
    private val trackerHelper: Lazy<PageCacheStore>

    constructor() : super() {
        val ownerProducer = { this }
        val lazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
        this.viewModel2 = ViewModelLazy(VideoPreloadViewModel::class, OwnerStoreLambda(lazy, 6), ViewModelFactoryResolver(this, lazy), DefaultCreationExtrasLambda(lazy))
        val storeProducer = FragmentViewModelLambda2<ViewModelStore>(0, this)
        this.stateViewModel = ViewModelLazy(StateViewModel3::class, storeProducer, ActivityViewModelFactoryGetter(this), FragmentViewModelLambda2<CreationExtras>(1, this))
        this.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                // Scroll events can arrive before createDataSource has assigned the adapter, so
                // bail out then.
                if (!this@ResultsListFragment::adapter.isInitialized) {
                    return
                }
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so visible items are reconsidered only once
                // scrolling stops.
                if (state == 0) {
                    ResultsListFragment.updateAdapter(this@ResultsListFragment, this@ResultsListFragment.isEmptyState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        }
        this.trackerHelper = lazy { MultiActionFunction2(this, 27)() as PageCacheStore }
    }

    public override fun setupListeners() {
    }

    /**
     * Maps a global position through the grid adapter to a child adapter and local index. Only
     * positions inside an ItemAdapter yield a summary; positions in other child adapters give
     * null.
     */
    override fun findItem(position: Int): DramaSummary? {
        val findAdapterItem = AppContextProvider.findAdapterItem(adapterController.adapter, position)
        if (findAdapterItem != null) {
            val first = findAdapterItem.first
            val intValue = findAdapterItem.second.toInt()
            if (first is ItemAdapter) {
                val item = first.getItem(intValue) as DramaSummary?
                ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), DecoderKeys.key), 2, item)
                return item
            }
        }
        return null
    }

    /**
     * Asks the feed model to refresh, passing whether the list currently holds no items.
     */
    override fun prepareLoad() {
        getListViewModel().refresh(this.adapter.items.isEmpty())
    }

    /**
     * Adds a text header and a row adapter to the grid adapter.
     */
    override fun bindAdapter(adapter: GridAdapter) {
        adapter.addAdapter(TextListItem(AppContextProvider.getFormattedString(R.string.coivenue)))
        adapter.addAdapter(ListRowAdapter(8))
    }

    /**
     * Six-span grid with 8 dp item spacing and 8 dp left and right padding; the top and bottom
     * padding are kept.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val recyclerView = (binding as ListBinding).recyclerView
        recyclerView.addItemDecoration(SpacingItemDecoration(DimensionUtils.toPx(8), DimensionUtils.toPx(8), 108))
        recyclerView.setPadding(DimensionUtils.toPx(8), recyclerView.paddingTop, DimensionUtils.toPx(8), recyclerView.paddingBottom)
        val gridLayoutManager = QuickGridLayoutManager(context, 6)
        gridLayoutManager.spanSizeLookup = ConcatSpanSizeLookup2(this)
        return gridLayoutManager
    }

    override fun getHeaderOffset(): Int = 2

    /**
     * Builds the item adapter, wires its click callback and card layout, and stores it in adapter.
     * Until this runs, any direct read of adapter throws UninitializedPropertyAccessException.
     */
    override fun createDataSource(): BaseListAdapter2<*, *> {
        val fragmentManager = getChildFragmentManager()
        val itemAdapter = ItemAdapter(fragmentManager)
        itemAdapter.itemClickListener = DelegatingCallback(this, 3)
        itemAdapter.initDefaults()
        val root = (binding as ListBinding).root
        AppContextProvider.bindCardLayout(itemAdapter, root.context)
        adapter = itemAdapter
        return itemAdapter
    }

    /**
     * Both feed streams are observed with the view lifecycle owner, so delivery stops when the
     * view is destroyed.
     */
    override fun initData() {
        super.initData()
        getListViewModel().errorLive.observe(getViewLifecycleOwner(), FunctionObserver2(PagerUpdateHandler(this, 1), 10))
        getListViewModel().items.observe(getViewLifecycleOwner(), FunctionObserver2(PagerUpdateHandler(this, 0), 10))
    }

    /**
     * Observes preload results and global events, then starts two coroutines in the view's
     * lifecycle scope; these are cancelled along with the view.
     */
    override fun initObserver() {
        viewModel2.value.resultData.observe(getViewLifecycleOwner(), FunctionObserver2(PagerUpdateHandler(this, 3), 10))
        EventLiveData.events.observe(getViewLifecycleOwner(), FunctionObserver2(PagerUpdateHandler(this, 2), 10))
        getViewLifecycleOwner().lifecycleScope.launch(block = ResultsObserverTask(this, 0))
        getViewLifecycleOwner().lifecycleScope.launch(block = ResultsObserverTask(this, 1))
    }

    override fun initView() {
        super.initView()
        (binding as ListBinding).recyclerView.addOnScrollListener(scrollListener)
        val tracker = getTracker()
        val eventLogger = EventLogger()
        val lifecycle: Lifecycle? = viewLifecycleOwner.lifecycle
        val registry = tracker.observerRegistry
        val bindings: CopyOnWriteArrayList<LifecycleBinding> = registry.bindings
        val tag1 = ObserverRegistry.TAG
        // Register the logger only once.
        if (!bindings.isEmpty()) {
            for (binding in bindings) {
                if (binding.session === eventLogger) {
                    Logger2.report(tag1)
                    return
                }
            }
        }
        // Without a lifecycle, the binding is stored with a null observer.
        val observer = if (lifecycle != null) {
            val sessionObserver = LifecycleObserverAdapter(0, registry, eventLogger)
            lifecycle.addObserver(sessionObserver)
            sessionObserver
        } else {
            null
        }
        bindings.add(LifecycleBinding(eventLogger, lifecycle, observer))
        Logger2.report(tag1)
        bindings.size
    }

    /**
     * Clears the adapter's current fragment and releases the page cache store. The lazy store
     * stays cached in trackerHelper for this fragment instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.tracker.removeCurrentFragment()
        Notifier.release(getTracker())
    }

    override fun getStateLiveData(): MutableLiveData<*> {
        return getListViewModel().errorLive
    }

    /** The list's view model: the shared feed model whose refresh fills this list. */
    fun getListViewModel(): FeedViewModel2 = sharedViewModel

    /**
     * The first call runs the lazy initializer; later calls return the same store.
     */
    fun getTracker(): PageCacheStore {
        return trackerHelper.value
    }

    /**
     * True when the state model's current text equals the decoded constant; read on each
     * scroll-idle event.
     */
    val isEmptyState: Boolean
        get() = stateViewModel.value.text.value == StringDecoder.decode(byteArrayOf(), DecoderKeys.key)

    companion object {
        @JvmStatic
        fun updateAdapter(fragment: ResultsListFragment, isEmpty: Boolean) {
            val viewModel2 = fragment.viewModel2
            if (!isEmpty) {
                fragment.adapter.tracker.removeCurrentFragment()
                viewModel2.value.reset()
                return
            }
            val recyclerView = (fragment.binding as ListBinding).recyclerView
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                return
            }
            val concatAdapter = recyclerView.adapter as? ConcatAdapter ?: return
            ViewportTracker.reportVisibleItems(recyclerView, layoutManager, concatAdapter, fragment.adapter, viewModel2.value, fragment.getTracker(), fragment.adapter)
        }
    }
}
