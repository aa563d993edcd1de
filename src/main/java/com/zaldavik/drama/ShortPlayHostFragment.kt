/*
 * Hosts a short-play player held as a child fragment. onCreate reads a string argument and
 * launches DetailFragmentLoader2 on the fragment's lifecycle scope, and the view collects loading
 * state while it exists. Pause and resume are forwarded to playerFragment, and onDestroy removes
 * it.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import kotlinx.coroutines.launch

class ShortPlayHostFragment : BaseBindingFragment<TellaToBinding>() {
    /** 底层播放 child fragment,onDestroy 时移除 */
    @JvmField
    var playerFragment: PremiumShortPlayDetailFragment? = null
    /**
     * Backing value for displayMode, starting at 1 until something sets it.
     */
    private var resourceType = 1
    private val wrapper: ShortPlayCallback = ShortPlayCallback(this, 0)

    /** The drama's display mode (its lazyHash; 1 plays at once), as DetailFragmentLoader2 sets it. */
    var displayMode: Int
        get() = resourceType
        set(value) {
            resourceType = value
        }
    val lifecycleHelper = ShortPlayLifecycleHelper()


    @JvmField
    var paused = false

    /** Runs when the player's tap is intercepted (ActionDispatcher4 kind 11); set by whoever hosts the card. */
    var onClickIntercepted: () -> Unit = {}

    var playItem: ParcelableRecord2? = null

    @JvmField
    var viewModel: DramaSummary? = null

    @JvmField
    var visible = false

    @JvmField
    var savedPosition: Int = 0

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return TellaToBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key gives an empty string here, not null.
        val argument = arguments?.getString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).orEmpty()
        Logger2.getLogger().setThreadLocalForAll(TAG)

        // lifecycleScope follows the fragment, not its view, so loading continues across view
        // recreation and is cancelled on destroy.
        lifecycleScope.launch { DetailFragmentLoader2(this@ShortPlayHostFragment, argument).load() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出时移除 player fragment
        playerFragment?.let {
            // commitAllowingStateLoss lets the removal run even after state has been saved, which
            // is common by onDestroy.
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view-owner scope stops collection when the view is destroyed, even though the
        // fragment may live on.
        viewLifecycleOwner.lifecycleScope.launch {
            collectLoadingState()
        }
    }

    /**
     * 暂停当前播放(转发到底层 player child fragment)。
     */
    override fun pausePlay() {
        // Before a player is attached this does nothing.
        playerFragment?.pausePlay()
    }

    /**
     * 恢复播放。
     */
    override fun resumePlay(): Boolean {
        Logger2.getLogger().setThreadLocalForAll(TAG)
        playerFragment?.startPlay()
        // Returns true even when playerFragment is null and nothing was started.
        return true
    }

    fun collectViewsOfType(view: View?, type: Class<*>, out: ArrayList<View>) {
        if (view == null) return
        // The view is checked before its children, so out gets matches in depth-first pre-order,
        // including matches nested inside other matches.
        if (type.isInstance(view)) (type.cast(view) as View?)?.let { out.add(it) }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Recursion depth equals tree depth, and non-ViewGroup views end the walk for that
                // branch.
                collectViewsOfType(view.getChildAt(i), type, out)
            }
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        private val pool = Settings4(6)
    }
}
