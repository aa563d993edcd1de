/*
 * Provides a shared base for list screens: a subclass supplies the data source, layout manager,
 * listeners and load trigger, and this class wires them into a GridAdapter on the RecyclerView.
 * initView builds the adapter and starts two view-scoped coroutines, one collecting pages and one
 * reacting to load states. The scroll offset accumulates through updateToolbarAlpha and survives
 * recreation through the saved-state bundle. That offset drives a top-bar colour, which is written
 * into the activity-shared FeedViewModel2 map keyed by the tab position, and onResume reports a
 * tracking event chosen by the same position.
 */
package com.zaldavik.drama

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlin.math.min

import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

/**
 * Subclasses supply the abstract hooks, while the final lifecycle overrides keep the save, restore
 * and tracking steps out of their reach.
 */
abstract class BaseListFragment : BaseViewBindingFragment<ListBinding>() {

    /** 状态下滑偏移量，用于渐变顶部背景 */
    private var scrollOffset = 0

    /**
     * Set at the end of initView and read in onDestroyView to detach its scroll listener, so it
     * stays null if initView never ran.
     */
    @JvmField
    var scrollListenerHolder: InterstitialAdAdapter? = null

    /**
     * Assigned in initView before setupListeners and bindAdapter run, so subclasses may use it
     * from those hooks but not earlier.
     */
    lateinit var adapterController: GridAdapter

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    val viewModel: ScreenViewModel by activityViewModels()

    protected val headerLazy = lazy(IndexedProviders(13))

    /**
     * Falls back to 0 when the fragment has no arguments; the value keys both the colour map and
     * the onResume event.
     */
    protected val tabPositionLazy = lazy {
        arguments?.getInt(StringCipher.decrypt(byteArrayOf(), CipherKeys.key)) ?: 0
    }

    /**
     * Created on first access and scoped to the activity, so all tabs write into the same
     * topBarColors map; it needs the fragment to be attached.
     */
    private val sharedViewModelLazy = lazy {
        ViewModelProvider(requireActivity())[FeedViewModel2::class.java]
    }

    /**
     * Cleared by the first scroll to the top, so that scroll happens at most once per fragment
     * instance.
     */
    private var scrollToTopPending = true

    protected abstract fun setupListeners()
    protected abstract fun getStateLiveData(): MutableLiveData<*>
    protected abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager
    protected abstract fun createDataSource(): BaseListAdapter2<*, *>
    protected abstract fun bindAdapter(adapter: GridAdapter)
    protected abstract fun prepareLoad()
    /**
     * The default returns null, so the visibility tracker gets no item for any position unless a
     * subclass overrides this.
     */
    protected open fun findItem(position: Int): DramaSummary? = null

    protected open fun getHeaderOffset(): Int = 0

    // Scrolls back to the top once, when the list is still at its top
    fun maybeScrollToTop() {
        if (binding.recyclerView.scrollY != 0 || !scrollToTopPending) return
        scrollToTopPending = false
        // Posting defers the scroll until the view's queued work has run.
        binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(0) }
    }

    protected fun openDetailScreen(u: DramaSummary, k: Int) {
        // The position k is reported together with the item before the detail screen opens.
        ProcessTraceHelper.reportIntValue(StringCipher.decrypt(byteArrayOf(), CipherKeys.key), k, u)

        // When the fragment is detached, context is null and nothing is launched.
        context?.let {
            DepstuffActivity.launch(it, u.sourceId)
        }
    }

    // Binds the layout by hand and reports the first missing view
    final override fun createViewBinding(inflater: LayoutInflater): ListBinding {
        // Inflated without a parent, and the root must be a ConstraintLayout for the cast when the
        // binding is built.
        val view = inflater.inflate(R.layout.shartio, null, false)
        // Each successful lookup moves missingId on to the next id; for example, if
        // chat_constraint_module is absent, missingId still holds that id when the loop ends.
        var missingId = R.id.antirentl_static
        if ((ViewBindings.findChildViewById<Antirentl>(view, R.id.antirentl_static) as Antirentl?) != null) {
            missingId = R.id.chat_constraint_module
            if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.chat_constraint_module) as ConstraintLayout?) != null) {
                missingId = R.id.comments_antirentl_secondary
                if ((ViewBindings.findChildViewById<Antirentl>(view, R.id.comments_antirentl_secondary) as Antirentl?) != null) {
                    missingId = R.id.curainuit
                    val retryView = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit) as Antirentl?
                    if (retryView != null) {
                        missingId = R.id.discterio
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discterio) as RecyclerView?
                        if (list != null) {
                            // Only the retry view and the list are kept; the other three ids are
                            // checked for presence only.
                            return ListBinding(view as ConstraintLayout, retryView, list)
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decrypt(byteArrayOf(), CipherKeys.key) + resourceName)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored offset lets the updateToolbarAlpha(0) call in onViewCreated rebuild the
        // same bar colour after recreation.
        scrollOffset = savedInstanceState?.getInt(StringCipher.decrypt(byteArrayOf(), CipherKeys.key)) ?: 0
    }

    override fun initView() {
        val emptyAdapter = createDataSource()
        val baseModule = CellAdapter()
        // Clicking the CellAdapter re-runs prepareLoad.
        baseModule.clickAction = { prepareLoad() }

        adapterController = GridAdapter(emptyAdapter, baseModule)

        // Both hooks run after adapterController is assigned and before the RecyclerView receives
        // its adapter.
        setupListeners()
        bindAdapter(adapterController)
        binding.recyclerView.apply {
            adapter = adapterController.adapter
            layoutManager = createLayoutManager(context)
            addOnScrollListener(
                ScrollDirectionListener(
                    ViewConfiguration.get(requireContext()).scaledTouchSlop,
                    this@BaseListFragment
                )
            )
        }

        // Both coroutines use the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapterController.collectPages()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every load state emitted retries the one-time scroll to the top.
            adapterController.loadStates.collect { maybeScrollToTop() }
        }

        binding.retryView.setOnRetryListener { prepareLoad() }

        getStateLiveData().observe(viewLifecycleOwner) { maybeScrollToTop() }

        // The position argument is cast to Int and mapped through findItem.
        scrollListenerHolder = InterstitialAdAdapter(binding.recyclerView) { position: Any?, _: Any? -> findItem(position as Int) }
    }

    override fun initData() {
        super.initData()
        // prepareLoad starts the first load; each change to selectedItem republishes this tab's
        // colour from the current offset without changing it.
        prepareLoad()
        val localViewModel = sharedViewModel
        val ue = localViewModel.selectedItem
        ue.observe(viewLifecycleOwner) { updateToolbarAlpha(0) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tracker = scrollListenerHolder
        tracker?.let {
            (it.second as VisibleItemTracker).apply {
                // Removing the listener and clearing visibleItems leaves the tracker with no hold
                // on the destroyed view's list.
                recyclerView.removeOnScrollListener(scrollListener)
                visibleItems.clear()
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        val key = tabPositionLazy.value
        // Tabs 0 to 5 each map to an event, and any other position returns without tracking.
        val event = when (key) {
            0 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            1 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            2 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            3 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            4 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            5 -> StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            else -> return
        }
        StartupTracker.trackEvent(event)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The offset written here is read back in onCreate.
        outState.putInt(StringCipher.decrypt(byteArrayOf(), CipherKeys.key), scrollOffset)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dy of 0 recomputes the colour from the current offset without moving it.
        updateToolbarAlpha(0)
    }

    val sharedViewModel: FeedViewModel2 get() = sharedViewModelLazy.value

    // Fades the top bar colour in with the scroll offset and stores it for this tab
    fun updateToolbarAlpha(dy: Int) {
        // The offset adds up signed deltas, so it can drop below zero; progress is clamped to 0..1
        // further down.
        scrollOffset += dy
        // Progress is the offset over 158dp in pixels, capped at 1; for example, at density 2,
        // 158dp is 316px and an offset of 158 gives 0.5.
        val progress = min(scrollOffset.toFloat() / DimensionUtils.dpToPx(158), 1f)
        val color = AppContextProvider.getColorValue(R.color.popular_top_bar_color)
        val priority = 0.9f.coerceIn(0f, 1f)
        val opacityOffset = 0f.coerceIn(0f, 1f)
        // The scaling is called with 0.9 and 0 as its bounds and the clamped progress.
        val interpolatedOpacity = StringUtils2.scaleAndOffset(priority, opacityOffset, progress.coerceIn(0f, 1f),
            opacityOffset)
        // The alpha is 255 times the opacity, truncated; an opacity of 0.45 gives 114.
        val colorWithOpacity = ColorUtils.setAlphaComponent(color, (255 * interpolatedOpacity).toInt())
        val vm = sharedViewModel
        val key = tabPositionLazy.value
        val de = vm.topBarColors
        // When the map is null, nothing is stored; otherwise the same map instance is posted again
        // so observers are notified.
        val map = de.value as SparseArray<Int>?
        if (map != null) {
            map.put(key, colorWithOpacity)
            de.postValue(map)
        }
    }
}
