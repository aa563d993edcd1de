/*
 * Reacts to fragment lifecycle events for a ShortPlayDetailFragment2 host. The host is held
 * through a WeakReference, so these callbacks do not keep it reachable. When the host's
 * detailFragment resumes, playback resumes unless that fragment sits inside another
 * ShortPlayDetailFragment2 whose player lifecycle state is not RESUMED. A saved play state is
 * preferred over a fresh startPlay. When the detail fragment's view is created, the first
 * RecyclerView in it is handed to coverImageCoroutine. Both handlers run inside runCatching, so
 * any exception is swallowed.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PlaybackFragmentCallbacks(host: ShortPlayDetailFragment2) : FragmentManager.FragmentLifecycleCallbacks() {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
    private val hostRef = WeakReference(host)
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // If the host has been collected, the event is ignored.
        val host = hostRef.get() ?: return
        runCatching {
            if (f == host.detailFragment) {
                val wrapperAttached = host.detailFragment?.parentFragment is ShortPlayDetailFragment2
                // In the wrapped case, nothing starts until the player's lifecycle reaches
                // RESUMED.
                if (wrapperAttached && host.playerViewModel.value.lifecycleStateFlow.value != Lifecycle.State.RESUMED) {
                    Logger2.logger.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    val restored = host.currentPlayState
                    if (restored != null) {
                        host.applyPlayState(restored)
                    } else {
                        host.detailFragment?.startPlay()
                    }
                }
            }
        }
    }
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val host = hostRef.get() ?: return
        runCatching {
            if (f == host.detailFragment) {
                Logger2.logger.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val rvs = ArrayList<RecyclerView>()
                // This fills rvs with matches under v. If there are none, firstOrNull is null and
                // nothing is launched.
                host.collectViewsOfClass(v, RecyclerView::class.java, rvs)
                val movie = rvs.firstOrNull()
                movie?.let {
                    Logger2.logger.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    it.toString()
                    // Launched in the host's lifecycleScope, so the work is cancelled when the
                    // host's lifecycle is destroyed.
                    host.lifecycleScope.launch { coverImageCoroutine(it, host) }
                }
            }
        }
    }
}
