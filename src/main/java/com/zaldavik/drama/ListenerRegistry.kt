package com.zaldavik.drama

import java.util.concurrent.locks.ReentrantReadWriteLock

/** The listeners told of each notification ([ListenerNotifier]), under [lock], while the registry [isActive]. */
object ListenerRegistry {
    @JvmField
    @Volatile
    var isActive = false

    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val listeners = ArrayList<RegistryListener>()
}

/** A listener of [ListenerRegistry]. */
interface RegistryListener {
    fun onNotify()
}
