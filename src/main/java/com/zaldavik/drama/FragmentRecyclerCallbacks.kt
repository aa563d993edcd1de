/*
 * Listens for fragment views being created. When the fragment is the host's detailFragment, it
 * finds the first RecyclerView in that view and launches a CenterCropTask for it in the host's
 * lifecycleScope. The host is held only through a weak reference, so callbacks that arrive after
 * it is collected do nothing.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FragmentRecyclerCallbacks(host: ShortPlayFragment3) : FragmentManager.FragmentLifecycleCallbacks() {
    init {
        StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
    }

    /**
     * A weak reference does not keep the host fragment from being garbage-collected while this
     * callback stays registered.
     */
    val ownerRef: WeakReference<ShortPlayFragment3> = WeakReference(host)

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        StringCipher.xorDecode(byteArrayOf(9, 14), CipherKeys.key)
        StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
        StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
        val owner = ownerRef.get()
        if (owner != null) {
            // Any exception from the comparison or the RecyclerView lookup is swallowed here and
            // never reaches FragmentManager's dispatch.
            runCatching {
                if (f == owner.detailFragment) {
                    observeRecyclerView(owner, v)
                }
            }
        }
    }

    fun observeRecyclerView(host: ShortPlayFragment3, view: View) {
        StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
        StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
        val recList = ArrayList<RecyclerView>()
        host.collectViews(view, RecyclerView::class.java, recList)
        // Only the first RecyclerView collected is used. If none is found, nothing is launched.
        val wheels = recList.firstOrNull()
        if (wheels != null) {
            StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
            StringCipher.xorDecode(byteArrayOf(), CipherKeys.key)
            wheels.toString()
            // The task runs in the host's lifecycleScope, so it is cancelled when the host's
            // lifecycle is destroyed.
            host.lifecycleScope.launch(
                block = { CenterCropTask(this@FragmentRecyclerCallbacks, host, wheels).run() }
            )
        }
    }
}
