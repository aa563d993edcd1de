package com.zaldavik.drama

import androidx.lifecycle.Observer

/** Hands a LiveData's values to a plain callback. */
class ObserverAdapter<T>(@JvmField val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
