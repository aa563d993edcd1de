package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** The fragment an [EventDispatcher] runs its pending task in (DispatchRunnable3 kinds 7, 8); completed once it ran. */
open class HostFragment : Fragment() {
    @JvmField
    var completed = false

    fun complete() {
        completed = true
    }
}
