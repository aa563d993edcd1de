package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the app's observers when it comes to the foreground (true) or goes to the background
 * (false). [pendingListeners] hear only the next change.
 */
object AppStateObservers {
    @JvmField
    val observers = CopyOnWriteArrayList<(Boolean) -> Unit>()

    @JvmField
    val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    @JvmField
    val pendingListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var watching = false

    @JvmStatic
    fun register(observer: (Boolean) -> Unit) {
        observers.add(observer)
        if (!watching) {
            watching = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = dispatch(true)
                override fun onStop(owner: LifecycleOwner) = dispatch(false)
            })
        }
    }

    @JvmStatic
    fun dispatch(foreground: Boolean) {
        for (observer in observers) observer(foreground)
        for (listener in listeners) listener(foreground)
        val pending = ArrayList(pendingListeners)
        pendingListeners.clear()
        for (listener in pending) listener(foreground)
    }
}
