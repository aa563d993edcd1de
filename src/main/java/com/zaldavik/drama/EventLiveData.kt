package com.zaldavik.drama

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** The app-wide events (a KeyValue each) that screens observe: reload requests, refreshes, notices. */
object EventLiveData {
    @JvmField
    val events: MutableLiveData<Any?> = MutableLiveData()

    /** Hands [event] to the observers: at once on the main thread, else by posting it there. */
    @JvmStatic
    fun post(event: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            events.value = event
        } else {
            events.postValue(event)
        }
    }
}
