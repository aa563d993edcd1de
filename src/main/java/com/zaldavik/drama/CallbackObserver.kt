package com.zaldavik.drama

import androidx.lifecycle.Observer

/** Hands each new value of a live value to [callback]. */
class CallbackObserver(private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
