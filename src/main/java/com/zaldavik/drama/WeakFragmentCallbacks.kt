/*
 * Reacts to fragment lifecycle events for a weakly held ShortPlayFragment2, acting only on its
 * detailFragment. Once the view exists, the first RecyclerView found in it gets a DelayedImageFade
 * launched in the host's lifecycle scope. On resume, and only once ListUnwrapper is initialized,
 * setupLayout is posted to the fragment's view.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class WeakFragmentCallbacks(ee: ShortPlayFragment2) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * A weak reference keeps the registered callbacks from holding the host alive; each callback
     * returns early once it is cleared.
     */
    @JvmField
    val host = WeakReference(ee)

    override fun onFragmentViewCreated(
        manager: FragmentManager,
        fragment: Fragment,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val ee = host.get() ?: return
        try {
            if (fragment != ee.detailFragment) return
            // decoded but not used
            StringCipher.decode(byteArrayOf(), CipherKeys.key)
            StringCipher.decode(byteArrayOf(), CipherKeys.key)
            val recyclerViews = ArrayList<Any>()
            ee.findViewsOfType(view, RecyclerView::class.java, recyclerViews)
            // An empty search result yields null here, so no fade is launched.
            val recyclerView = recyclerViews.firstOrNull() as RecyclerView? ?: return
            // decoded but not used
            StringCipher.decode(byteArrayOf(), CipherKeys.key)
            StringCipher.decode(byteArrayOf(), CipherKeys.key)
            recyclerView.toString()
            ee.lifecycleScope.launch { DelayedImageFade(recyclerView, ee).run() }
        } catch (_: Throwable) {}
    }

    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
        val ee = host.get() ?: return
        if (fragment !== ee.detailFragment) return
        // Until this flag is set, resumes are ignored and setupLayout is not posted.
        if (!ListUnwrapper.initialized) return
        (fragment as ShortPlayFragment).view?.post { ee.setupLayout() }
    }
}
