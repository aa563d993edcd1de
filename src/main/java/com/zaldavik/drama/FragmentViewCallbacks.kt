/*
 * A fragment-lifecycle listener that waits for the view of one specific fragment to be created. It
 * then posts a DispatchRunnable6 with tag 7 onto that view's handler. The runnable receives this
 * listener, so it can reach the host only through the weak reference and not keep it alive.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu
import java.lang.ref.WeakReference

/**
 * Posts a task on the view's handler once the view of [callback] has been created.
 * [hostRef] weakly holds the host.
 */
class FragmentViewCallbacks(
    e: TellaToFragment,
    @JvmField val callback: Adminaximu
) : FragmentManager.FragmentLifecycleCallbacks() {
    init {
        val bs = ByteArray(0)
        StringDecoder.xorDecode(bs, ByteKeys.key)
        StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
    }

    @JvmField val hostRef = WeakReference(e)

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
        StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
        // Only the fragment given as callback triggers the post. View creation of every other
        // fragment seen by the same manager is ignored.
        if (fragment == callback) {
            // View.getHandler returns null while the view is not attached to a window, and in that
            // case nothing is posted.
            v.handler?.post(DispatchRunnable6(this, 7))
        }
    }
}
