/*
 * Holds the current MainState for the whole process. Writes go through setState and reads go
 * through state, both backed by a volatile field.
 */
package com.zaldavik.drama

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 全局状态容器，保存当前状态；进入特定状态时要求监听器已初始化。
 */
object MainStateHolder {

    private val mainJob = SupervisorJob()
    private val mainScope = CoroutineScope(mainJob + Dispatchers.Main)
    lateinit var listener: CacheEntryKey

    @Volatile private var current: MainState = MainState.INITIAL
    val state: MainState get() = current
    @Volatile var ready: Boolean = false

    private val handler = Handler(Looper.getMainLooper())

    fun setState(newState: MainState) {
        // The new state is stored before the listener check, so it has already changed if that
        // check throws.
        current = newState
        when (newState) {
            // Reading the lateinit listener throws UninitializedPropertyAccessException if it was
            // never assigned, so listener must be set before entering either of these states.
            MainState.ACTIVE,
            MainState.CLOSED -> listener.javaClass
            else -> Unit
        }
    }
}
