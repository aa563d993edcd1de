package com.zaldavik.drama

import java.lang.ref.WeakReference

/**
 * What the image loader knows of the network: [isOnline], kept current by its network observer
 * ([observer]) for as long as the loader held in [targetRef] is alive; once the loader is gone the
 * observer is shut down.
 */
class NetworkStatusHolder(loader: Any) {
    @JvmField
    val targetRef = WeakReference(loader)

    @Volatile
    @JvmField
    var isOnline = true

    @JvmField
    var observer: StateContract? = null

    fun shutdown() {
        observer?.shutdown()
        observer = null
    }
}
