/*
 * Fragment lifecycle listener for a DetailScreenState host. When the host's player fragment gets
 * its view, it launches DelayedImageScaler for the first RecyclerView found inside. When that
 * fragment resumes after ListUnwrapper is initialized, it posts DispatchRunnable6(host, 23) to the
 * fragment's view.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecyclerFragmentCallbacks2(host: DetailScreenState) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Held weakly so the callbacks don't keep the host alive; once the host is collected, both
     * callbacks return without acting.
     */
    @JvmField
    val hostRef = WeakReference(host)

    companion object {
        // Starts the delayed work on the first RecyclerView found under the given view
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun prefetchRecycler(host: DetailScreenState, view: View) {
            val recyclers = ArrayList<RecyclerView>()
            host.collectViewsOfType(view, RecyclerView::class.java, recyclers)

            // Only the first match is used; with no RecyclerView under the view, nothing is
            // launched.
            recyclers.firstOrNull()?.let { recycler ->
                Logger2.logger.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), DecoderKey.bytes))
                StringDecoder.decode(byteArrayOf(), DecoderKey.bytes)
                recycler.toString()
                // The job runs in the host's lifecycleScope, so it is cancelled when the host is
                // destroyed.
                host.lifecycleScope.launch(
                    block = DelayedImageScaler(recycler, host, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        val host = hostRef.get()
        if (host != null && fragment == host.playerFragment && ListUnwrapper.initialized) {
            // The runnable runs later from the view's message queue; a fragment without a view
            // posts nothing.
            fragment.view?.post(DispatchRunnable6(host, 23))
        }
    }

    override fun onFragmentViewCreated(fragmentManager: FragmentManager, targetFragment: Fragment, view: View, savedInstanceState: Bundle?) {
        val host = hostRef.get() ?: return
        // Any exception from the lookup or launch is swallowed, so a failure here doesn't break
        // fragment creation.
        runCatching {
            if (targetFragment == host.playerFragment) {
                Logger2.logger.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), DecoderKey.bytes))
                StringDecoder.decode(byteArrayOf(), DecoderKey.bytes)
                prefetchRecycler(host, view)
            }
        }
    }
}
