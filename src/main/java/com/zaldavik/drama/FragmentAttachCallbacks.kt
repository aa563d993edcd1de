/*
 * Watches fragments resume. When the resumed fragment is the controller's player fragment and the
 * controller's stateSaved is set, it posts a dispatch runnable to that fragment's view.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

internal class FragmentAttachCallbacks(controller: DramaPlayerFragment4) :
    FragmentManager.FragmentLifecycleCallbacks() {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * The controller is held weakly, so these callbacks don't keep it alive; once it has been
     * collected, resumes are ignored.
     */
    private val hostRef =
        WeakReference(controller)

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(9), ByteKeys.key)
        val controller = hostRef.get() ?: return
        // Nothing is posted if the fragment has no view.
        if (fragment === controller.playerFragment && controller.stateSaved) (fragment as DramaPlayerFragment2).view
            ?.post(
                DispatchRunnable(controller, 21)
            )
    }
}
