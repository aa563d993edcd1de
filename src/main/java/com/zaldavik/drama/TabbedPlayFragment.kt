/*
 * Shows a two-tab screen: a ViewPager2 filled by TabPagerAdapter and a TabLayout kept in step with
 * it by a TabLayoutMediator. `onViewCreated` restores `selectedTab` before calling super,
 * `initView` sets up the adapter and then moves to that page, and `initObserver` starts a
 * collector in the view lifecycle scope. The mediator is attached in `initView` and detached in
 * `onDestroyView`, so tab wiring follows the view, not the fragment.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class TabbedPlayFragment : BaseViewBindingFragment<TabPagerBinding>() {

        companion object {
            // Bundle key of the selected tab
            @JvmField
            val SELECTED_TAB_KEY: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        }
        /**
         * Kept so that `onDestroyView` can detach the same mediator that `initView` attached.
         */
        @JvmField
        var tabMediator: TabLayoutMediator? = null
        /**
         * Scoped to the activity, so other fragments of the same activity get the same instance.
         */
        val viewModel: Lazy<ScreenViewModel> = activityViewModels()
        /**
         * Each entry pairs a string resource id with a child fragment. The fragments are created
         * once per TabbedPlayFragment instance, not once per view.
         */
        @JvmField
        val tabs: List<Pair<Int, Fragment>> =
            listOf(
                R.string.expras to
                    RecyclerFragment().apply {
                        arguments = Bundle()
                    },
                R.string.attacncin to CurationFragment()
            )
        /**
         * Defaults to page index 1, the same value used when there is no saved state.
         */
        @JvmField
        var selectedTab: Int = 1

        /**
         * Inflates without a parent and looks up the three required children in order. `id` always
         * holds the id of the lookup in progress, so the exception names the first view that is
         * missing. For example, if the pager is absent, `id` is `R.id.patstar` when the throw is
         * reached.
         */
        override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            val view = inflater.inflate(R.layout.exciimps, null, false)
            var id = R.id.channel_constraint_area_693
            val channelConstraint: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.channel_constraint_area_693)
            if (channelConstraint != null) {
                id = R.id.patstar
                val viewPager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.patstar)
                if (viewPager != null) {
                    id = R.id.rescuhonou
                    val tab: TabLayout? = ViewBindings.findChildViewById(view, R.id.rescuhonou)
                    if (tab != null) {
                        // The root view is cast to ConstraintLayout, so a layout with a different
                        // root type throws here.
                        val tabBinding = TabPagerBinding(view as ConstraintLayout, viewPager, tab)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        return tabBinding
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
        }
        override fun initObserver() {
            super.initObserver()
            val viewLifecycle = viewLifecycleOwner.lifecycle
            val p = viewLifecycleOwner
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed even though the fragment itself may live on.
            p.lifecycleScope.launch(block = LifecycleFlowCollector(this, viewLifecycle))
        }
        override fun initView() {
            val layoutParams = binding.tabLayout.layoutParams
            // The margin is changed only when the params support margins. Assigning them back
            // makes the TabLayout lay out again below the status bar.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = DimensionUtils.statusBarHeight()
                binding.tabLayout.layoutParams = layoutParams
            }
            val vp = binding.viewPager
            val activity = requireActivity()
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The adapter has to be set before `setCurrentItem`, because ViewPager2 ignores a page
            // change while it has no adapter.
            vp.adapter = TabPagerAdapter(this, activity)
            vp.setCurrentItem(selectedTab, false)

            // The two true flags make tabs refresh when the adapter changes and make tab clicks
            // scroll smoothly. Tabs are created only after `attach()`.
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true, CallbackDispatcher(this, 27)).apply { attach() }
        }
        override fun onDestroyView() {
            super.onDestroyView()
            // Detaching removes the mediator's listeners from the pager and the TabLayout before
            // the old view is released.
            tabMediator?.detach()
        }
        override fun onViewCreated(view: View, danmuView: Bundle?) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            if (danmuView != null) {
                // `getInt` returns 0 when the key is missing, so a saved bundle without the key
                // opens page 0, not the default 1.
                selectedTab = danmuView.getInt(SELECTED_TAB_KEY)
            } else {
                selectedTab = 1
            }
            // `selectedTab` is set before super runs, so any setup the base class does from here
            // sees the restored value.
            super.onViewCreated(view, danmuView)
        }
}
