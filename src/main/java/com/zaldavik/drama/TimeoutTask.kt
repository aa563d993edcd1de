package com.zaldavik.drama

import com.thinkup.splashad.api.TUSplashAdListener

/** A task posted to run once a wait is over; [kind] 16 tells [target], a splash listener, that its load timed out. */
class TimeoutTask(@JvmField val kind: Int) : Runnable {
    @JvmField
    var target: Any? = null

    override fun run() {
        (target as TUSplashAdListener).onAdLoadTimeout()
    }
}
