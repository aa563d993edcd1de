/*
 * Hosts a premium short-play detail screen as a child fragment and exposes it through
 * PlaybackControl. onViewCreated reads a drama id from the arguments and runs DetailFragmentLoader
 * in the fragment's lifecycleScope. pausePlay and resumePlay forward to detailFragment and do
 * nothing while it is null. onDestroyView removes that child. The getters report index, mode and
 * muted as stored in their fields.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumPlayFragment : BaseBindingFragment<InflaurallBinding>(), PlaybackControl {
    @JvmField
    var index = 0

    @JvmField
    var mode = 1

    @JvmField
    var muted = false

    @JvmField
    var pager: DramaSummary? = null

    @JvmField
    var playerHolder: DialogResultFunction? = null

    @JvmField
    var detailFragment: PremiumShortPlayDetailFragment? = null

    /** The playing episode's progress and position, as the page's player listener (TellaToHelper) last heard them. */
    @JvmField
    var progress = 0

    @JvmField
    var position = 0

    /**
     * Walks the view tree depth-first, checking a parent before its children. Every view that is
     * an instance of targetClass is added, including nested matches, and a null root adds nothing.
     */
    fun findViewsOfType(
        root: View?,
        targetClass: Class<*>,
        results: ArrayList<Any?>,
    ) {
        if (root == null) return
        if (targetClass.isInstance(root)) {
            results.add(targetClass.cast(root))
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findViewsOfType(root.getChildAt(i), targetClass, results)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
    ): InflaurallBinding {
        val binding = InflaurallBinding.inflate(inflater)
        return binding
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // commitAllowingStateLoss lets the removal go through even after state is saved. Clearing
        // the field afterwards turns later pause and resume calls into no-ops.
        detailFragment?.let {
            childFragmentManager.beginTransaction().apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        detailFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key gives an empty id rather than null.
        val dramaId = arguments?.getString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).orEmpty()
        lifecycleScope.launch { DetailFragmentLoader(this@PremiumPlayFragment, dramaId).load() }
    }

    override fun pausePlay() {
        detailFragment?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        // Returns true even when no detail fragment exists yet and nothing was started.
        detailFragment?.startPlay()
        return true
    }

    override fun isMuted(): Boolean = muted
    override fun getIndex(): Int = index
    override fun getMode(): Int = mode
}
