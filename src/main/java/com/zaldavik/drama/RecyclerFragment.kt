/*
 * Shows a vertical list whose rows come from a view model's observed state. createViewBinding
 * builds the binding first, then initView wires a ResultAdapter and a LoadStateAdapter into one
 * GridAdapter whose combined adapter feeds the RecyclerView. initData pushes each emitted state
 * into the ResultAdapter, and loading starts both from onResume and from the load-state row's
 * factory.
 */
package com.zaldavik.drama

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater

/**
 * List screen whose data is reloaded on every resume.
 */
class RecyclerFragment : BaseViewBindingFragment<ProfileBinding2>() {
    
    private val viewModel: StateViewModel2 by viewModels()
    
    lateinit var adapter: GridAdapter
    lateinit var dialog: ResultAdapter
    lateinit var listAdapter: LoadStateAdapter
    
    // Binds the layout by hand and reports the first required view that is missing.
    override fun createViewBinding(inflater: LayoutInflater): ProfileBinding2 {
        // Inflated with no parent and without attaching, so the root view is returned detached.
        val view = inflater.inflate(R.layout.leaelit, null, false)
        // id always holds the last view looked up, so the error names the first missing one; if
        // discterio exists but product_constraint_frame_954 does not, id ends as the latter.
        var id = R.id.discterio
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discterio)
        if (recyclerView != null) {
            id = R.id.product_constraint_frame_954
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.product_constraint_frame_954) != null) {
                id = R.id.profile_recyclerview_sub_762
                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.profile_recyclerview_sub_762) != null) {
                    id = R.id.recyclerview_standard
                    if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_standard) != null) {
                        // Only the first RecyclerView goes into the binding; the other three views
                        // are checked for presence alone.
                        return ProfileBinding2(view as ConstraintLayout, recyclerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ListStringKey.bytes) + resourceName)
    }
    
    override fun initView() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), ListStringKey.bytes))
        
        // Built before the GridAdapter because GridAdapter takes it as its first argument.
        dialog = ResultAdapter().apply {
            // pos is zero-based and logged as pos + 1, so the first row logs "1"; a null item logs
            // name "unknow" and isNew 0.
            itemClick = { item, pos ->
                EventDispatcher.log("mylist_itemclick", "ischasedrama_itemclick" to "1", "pos_itemclick" to (pos + 1).toString(), "name_itemclick" to (item?.name ?: "unknow"), "is_newitemclick" to (if (item?.isNew == true) 1 else 0).toString())
            }
            setEnabledState(true)
            attach(this@RecyclerFragment.requireContext())
        }
        
        adapter = GridAdapter(dialog, null)
        
        listAdapter = LoadStateAdapter().apply {
            // Lets the load-state row start a new load through the same view model call used on
            // resume.
            itemFactory = {
                viewModel.loadData()
            }
            item = EmptyStateConfig.DEFAULT
            // Refreshes position 0 so the row redraws with the config just set.
            notifyItemChanged(0)
        }
        
        // Appends the load-state section after the ResultAdapter rows in the combined adapter.
        adapter.addAdapter(listAdapter)
        
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        
        binding.recyclerView.adapter = adapter.adapter
    }
    
    override fun initData() {
        super.initData()
        // Observer is tied to the fragment's lifecycle; each emitted state goes straight to the
        // ResultAdapter.
        viewModel.state.observe(this) { state ->
            dialog.submitState(state)
        }
    }
    
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }
}
