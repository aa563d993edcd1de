/*
 * Ties an ad item's cleanup to a lifecycle: on destroy it unregisters itself, removes two extras
 * entries from the item, then passes it to AdViewManager.destroy.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyObserver2(val store: NativeAdItem2) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        store.extras.remove(StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.keyBytes))
        store.extras.remove(StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.keyBytes))
        AdViewManager.destroy(store)
    }
}
