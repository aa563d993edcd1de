package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Watches the premium player page of [PremiumPlayFragment]: once its view is made, the cover of the
 * page's first item is fixed up ([HeaderCoverFixLambda]), as the other player hosts do for theirs.
 */
class DetailFragmentCallbacks(host: PremiumPlayFragment) : FragmentManager.FragmentLifecycleCallbacks() {
    private val hostRef = WeakReference(host)

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        val host = hostRef.get() ?: return
        if (f != host.detailFragment) return
        val recyclerViews = ArrayList<Any?>()
        host.findViewsOfType(v, RecyclerView::class.java, recyclerViews)
        val recyclerView = recyclerViews.firstOrNull() as RecyclerView? ?: return
        host.lifecycleScope.launch { HeaderCoverFixLambda(this@DetailFragmentCallbacks, host, recyclerView)() }
    }
}

/** The name the cover fix gives its watcher. */
typealias RecyclerAttachCallback = DetailFragmentCallbacks
