package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle of an image request whose context has no lifecycle owner: always resumed, so an
 * observer is brought straight to the resumed state and never stopped.
 */
object GlobalLifecycle : Lifecycle() {
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@GlobalLifecycle
    }

    override val currentState: State get() = State.RESUMED

    override fun addObserver(observer: LifecycleObserver) {
        if (observer is DefaultLifecycleObserver) {
            observer.onCreate(owner)
            observer.onStart(owner)
            observer.onResume(owner)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {}
}
