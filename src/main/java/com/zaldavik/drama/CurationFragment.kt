/*
 * Shows a three-column grid of items fed by ContentViewModel, with paging and an empty-state view
 * offering a retry action. initView builds the paging controller and grid adapter on top of the
 * binding from createViewBinding. initData wires the view model's item list, its page size and the
 * global event stream to ListUpdateHandler, with modes 0, 1 and 2. Each onResume records a
 * tracking event and restarts the view model's job.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class CurationFragment : BaseViewBindingFragment<RecyclerBinding>() {

    lateinit var pageController: ItemAdapter2
    lateinit var adapter: GridAdapter

    @Suppress("UNCHECKED_CAST")
    val viewModel: ContentViewModel by lazy(CurationAction(this, 1) as () -> ContentViewModel)

    override fun createViewBinding(inflater: LayoutInflater): RecyclerBinding {
        // Inflated without a parent, so the returned root is not attached to any container.
        val view = inflater.inflate(R.layout.jawcur, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.curainuit
        val contentBinding: Antirentl? = ViewBindings.findChildViewById(view, R.id.curainuit)
        if (contentBinding != null) {
            missingId = R.id.discterio
            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.discterio)
            if (recyclerView != null) {
                missingId = R.id.trending_recyclerview_basic_144
                // This third id only has to exist; the binding is built from the root, the content
                // view and the discterio list.
                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.trending_recyclerview_basic_144) != null) {
                    return RecyclerBinding(view as ConstraintLayout, contentBinding, recyclerView)
                }
            }
        }
        // Gives the full resource name of the first id that was not found, so the exception names
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY) + resourceName)
    }

    override fun initData() {
        // All three observers use the same handler type; the mode passed to ListUpdateHandler
        // picks which update it performs.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, FunctionObserver2(ListUpdateHandler(this, 0), 6))

        viewModel.pageSizeLiveData.observe(viewLifecycleOwner, FunctionObserver2(ListUpdateHandler(this, 1), 6))

        EventLiveData.events.observe(viewLifecycleOwner, FunctionObserver2(ListUpdateHandler(this, 2), 6))
    }

    override fun initView() {
        // If the fragment has no activity, initView returns early and pageController and adapter
        // stay unassigned.
        val activity = try {
            requireActivity()
        } catch (e: Throwable) {
            return
        }

        pageController = ItemAdapter2().apply {
            onLoadMore = PagingCallback(3, this, this@CurationFragment)
            setShowEmptyState(true)
        }

        // emptyView is read only after attach, while the empty state is still enabled.
        pageController.attach(activity)

        val emptyView = pageController.emptyView
        if (emptyView != null) {
            emptyView.findViewById<TextView>(R.id.revikpil).text = AppContextProvider.getFormattedString(R.string.inszonta)
            emptyView.findViewById<TextView>(R.id.extrrin).apply {
                ViewUtils3.makeVisible(this)
                text = AppContextProvider.getFormattedString(R.string.dynahanc)
                setOnClickListener(DispatchClickListener(this, activity))
            }
        }
        // The empty state is turned off once its texts and click listener are set.
        pageController.setShowEmptyState(false)

        // The grid adapter combines the page controller with an extra ListRowAdapter; the recycler
        // view gets its inner adapter.
        adapter = GridAdapter(pageController, null).apply {
            addAdapter(ListRowAdapter(16))
        }

        binding.recyclerView.apply {
            adapter = this@CurationFragment.adapter.adapter
            layoutManager = QuickGridLayoutManager(context, 3)
        }

        binding.contentBinding.setOnRetryListener(CurationAction(this, 0))
    }

    override fun onResume() {
        super.onResume()
        StartupTracker.trackEvent(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY))
        // Restarting on every resume makes the view model's job run again each time the screen
        // comes back.
        viewModel.restartJob()
    }
}
