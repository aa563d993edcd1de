/*
 * Shows a vertically paging list whose pages come from a fragment-scoped ListViewModel.
 * createViewBinding checks that four child views exist and wraps the layout in StateBindingHolder.
 * initView wires PagerFragmentAdapter to the pager, and initData starts loading and feeds status,
 * page data and shared dark-mode events into the views. pagerAdapter is lateinit, so initView must
 * have run before uiState delivers data. Destroying the fragment also tears down the player held
 * in DramaPlayerFragment4.sharedPlayer.
 */
package com.zaldavik.drama

import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

/**
 * 发现页
 */
class ExploreFragment : BaseViewBindingFragment<StateBindingHolder>() {

    /**
     * Scoped to this fragment, while sharedViewModel below comes from the hosting activity and
     * carries cross-screen events.
     */
    val viewModelLazy = lazy { ViewModelProvider(this)[ListViewModel::class.java] }
    val viewModel by viewModelLazy
    private val sharedViewModel by activityViewModels<ScreenViewModel>()

    lateinit var pagerAdapter: PagerFragmentAdapter

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.partirsea, null, false)
        // 逐个查找必需的子视图，缺失时记录其 ID
        var id = R.id.curainuit
        // id always holds the view currently being checked, so if a lookup fails, the exception
        // names that view. Only navBar and the patstar pager are kept; the other two pagers are
        // only checked for presence.
        val navBar = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit)
        if (navBar != null) {
            id = R.id.explore_viewpager2_optional
            if (ViewBindings.findChildViewById<ViewPager2>(view, R.id.explore_viewpager2_optional) != null) {
                id = R.id.patstar
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.patstar)
                if (pager != null) {
                    id = R.id.viewpager2_vertical
                    if (ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager2_vertical) != null) {
                        return StateBindingHolder(view as ConstraintLayout, navBar, pager)
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message ends with the missing view's resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode(byteArrayOf(), ExploreKeys.KEY) + resourceName)
    }

    override fun finishLog(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()

        // 加载发现页数据
        viewModel.load(true)

        // 设置重试点击监听
        binding.navBar.setOnRetryListener { viewModel.load(true) }

        // 观察状态变化
        viewModel.statusState.observe(this) { statusState ->
            statusState?.let { binding.navBar.setState(it) }
        }

        // 观察 UI 状态变化
        viewModel.uiState.observe(this) { uriState ->
            pagerAdapter.setData(uriState)
        }

        // 收集事件流
        lifecycleScope.launch {
            sharedViewModel.eventFlow.collect { data ->
                when (data.code) {
                    // Event code 15 switches the root background: black when isDark is true, white
                    // otherwise.
                    15 -> {
                        binding.root.setBackgroundColor(if (data.isDark) Color.BLACK else Color.WHITE)
                    }
                }
            }
        }
    }

    override fun initView() {
        pagerAdapter = PagerFragmentAdapter(this)
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3

            // 注册页面变化回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The guard skips a redundant setCurrentItem when the pager is already on this
                    // page.
                    if (binding.viewPager.currentItem != position) {
                        binding.viewPager.setCurrentItem(position, false)
                    }

                    // 通知刷新数据
                    pagerAdapter.let { adapter ->
                        adapter.refreshFragment(position)
                        // For position 3, page 2 is refreshed too. For position 0, lastPosition
                        // becomes fragmentCache.size, for example 5 with five cached fragments.
                        var lastPosition = position - 1
                        if (lastPosition == -1) {
                            lastPosition = adapter.fragmentCache.size
                        }
                        adapter.refreshFragment(lastPosition)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not just the first.
        StartupTracker.trackEvent(StringCipher.decode(byteArrayOf(), ExploreKeys.KEY))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the reference cleared, so a later instance does not reuse a
        // destroyed player.
        DramaPlayerFragment4.sharedPlayer?.onDestroy()
        DramaPlayerFragment4.sharedPlayer = null
    }

    /**
     * 获取当前项目的 Fragment
     */
    fun getCurrentFragment(): Fragment? {
        // Returns null before the view exists or before initView has created the adapter.
        if (!isAdded || view == null) return null
        if (!::pagerAdapter.isInitialized) return null

        val currentItem = binding.viewPager.currentItem
        // The pager index is mapped through getRealPosition. A cleared or missing weak reference
        // yields null.
        val reference = pagerAdapter.fragmentRefs[pagerAdapter.getRealPosition(currentItem)] as WeakReference<*>?
        return reference?.get() as Fragment?
    }

}
