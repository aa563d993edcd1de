/*
 * Hosts one short-play page. onCreate reads a string argument and starts ShortPlayLoader in the
 * fragment's lifecycleScope, and onViewCreated starts ViewLifecycleCollector in the view's
 * lifecycle scope; both helpers receive the fragment itself. Playback control goes through
 * detailFragment: pausePlay and resumePlay call it when it is set and do nothing when it is null,
 * and onDestroy removes it from childFragmentManager.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

class ShortPlayFragment2 : BaseBindingFragment<TellaToBinding>() {
    /** The page's activity (DetailPageListener's name for it). */
    val hostActivity: androidx.fragment.app.FragmentActivity?
        get() = activity

    @JvmField
    var pageNumber = 1
    @JvmField
    var isFirstLoad = false

    val pendingTask = PlayLauncher(this, 0)
    val playTracker = ShortPlayActionListener()
    @JvmField
    var viewPagerAdapter: DramaSummary? = null

    @JvmField
    var shortPlay: ShortPlay? = null

    @JvmField
    var detailFragment: Seekvan? = null
    @JvmField
    var currentPosition: Int = 0
    @JvmField
    var isAttached = false

    /** Runs when the SDK player's tap is intercepted (ActionDispatcher4 kind 25); set by whoever hosts the page. */
    var onClickIntercepted: () -> Unit = {}

    fun setupLayout() {
        val layout = binding.details
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        layout.makeGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key yields an empty string, which is still passed on to the loader.
        val x = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)) ?: ""

        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        // lifecycleScope cancels the load when the fragment is destroyed.
        lifecycleScope.launch {
            ShortPlayLoader(this@ShortPlayFragment2, x).run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        detailFragment?.let {
            StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
            // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
            // once state has been saved, which can already be the case by onDestroy.
            childFragmentManager.beginTransaction().apply {
                remove(it)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Walks the view tree depth-first, adding each view before its children and appending to
     * result without clearing it. For example, a FrameLayout holding a TextView, searched for
     * View, yields [FrameLayout, TextView].
     */
    fun findViewsOfType(root: View?, targetType: Class<*>, result: ArrayList<Any>) {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        if (root == null) return

        // 使用 isInstance 检查是否符合目标类型
        if (targetType.isInstance(root)) {
            result.add(targetType.cast(root)!!)
        }

        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findViewsOfType(root.getChildAt(i), targetType, result)
            }
        }
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        // The view lifecycle scope cancels the collector when the view is destroyed, so a
        // collector never outlives the view it was started for, even when the fragment lives on
        // across view recreation.
        lifecycleOwner.lifecycleScope.launch {
            ViewLifecycleCollector(this@ShortPlayFragment2).run()
        }
    }
    override fun pausePlay() {
        // 暂停视频播放
        val currentFragment: ShortPlayDetailFragment? = detailFragment
        currentFragment?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        // 恢复视频播放
        val currentFragment: ShortPlayDetailFragment? = detailFragment
        currentFragment?.startPlay()
        // Reports true even when no detail fragment is set and nothing was started.
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        val viewBinding = TellaToBinding.inflate(inflater)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        return viewBinding
    }
}
