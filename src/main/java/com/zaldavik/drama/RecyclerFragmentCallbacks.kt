/*
 * Fragment lifecycle callbacks tied to one TellaToDetailFragment, which is held only weakly. When
 * a fragment's view is created, the callbacks check whether it is the host's detailFragment. If it
 * is, they collect the RecyclerViews under that view and launch centerCropImageLambda for the
 * first one in the host's lifecycleScope. Any other fragment, a collected host, or any throwable
 * along the way ends the handling silently.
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

class RecyclerFragmentCallbacks(host: TellaToDetailFragment) : FragmentManager.FragmentLifecycleCallbacks() {
    init { StringCipher.decrypt(byteArrayOf(), LogKey.bytes) }
    /**
     * A weak reference keeps these callbacks from holding the host fragment in memory once it is
     * gone.
     */
    private val hostRef = WeakReference(host)

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, view: View, savedInstanceState: Bundle?) {
        StringCipher.decrypt(byteArrayOf(9, 14), LogKey.bytes); StringCipher.decrypt(byteArrayOf(), LogKey.bytes); StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
        // If the host has already been collected, the event is ignored.
        val host = hostRef.get() ?: return
        try {
            // Only the host's detailFragment is handled, and the catch below discards any
            // throwable from the lookup or the launch.
            if (f != host.detailFragment) return
            launchRecyclerObserver(host, view)
        } catch (e: Throwable) {
        }
    }

    fun launchRecyclerObserver(host: TellaToDetailFragment, view: View) {
        StringCipher.decrypt(byteArrayOf(), LogKey.bytes); StringCipher.decrypt(byteArrayOf(), LogKey.bytes)
        val recyclerViews = mutableListOf<RecyclerView>()
        // mutableListOf gives an ArrayList on the JVM, so this cast succeeds, and
        // collectChildrenOfType fills the list in place.
        host.collectChildrenOfType(view, RecyclerView::class.java, recyclerViews as ArrayList<Any>)
        // Only the first RecyclerView found is used; if there is none, nothing is launched.
        recyclerViews.firstOrNull()?.let { rv -> StringCipher.decrypt(byteArrayOf(), LogKey.bytes); StringCipher.decrypt(byteArrayOf(), LogKey.bytes); rv.toString()
            // Because the coroutine runs in the host's lifecycleScope, it is cancelled when the
            // host's lifecycle is destroyed.
            @Suppress("UNCHECKED_CAST")
            host.lifecycleScope.launch { centerCropImageLambda(rv, this@RecyclerFragmentCallbacks, host) }
        }
    }
}
