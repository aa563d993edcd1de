/*
 * Fragment lifecycle callback that overrides only the resume and create events; every other
 * lifecycle event keeps the base class's empty behaviour.
 */
package com.zaldavik.drama

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentCallbacks2 : FragmentManager.FragmentLifecycleCallbacks() {

    // Tag and messages are decoded but not logged
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val logger = Logger2.logger
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        saved: Bundle?,
    ) {
        StringDecoder.xorDecode(byteArrayOf(9, 14), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        // Saved state is converted to JSON only when the fragment is being restored from a Bundle;
        // a first creation passes null and skips this step.
        if (null != saved) {
            ActivityLifecycleTracker3.bundleToJson(saved)
        }

        val logger = Logger2.logger
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
}
