package com.zaldavik.drama

import android.app.Application
import android.content.Intent

/** Hook the notification module calls to bring the app up: opens [CoroutineHub.hostClass]. */
class AppAction(@JvmField val app: Application, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        app.startActivity(Intent(app, CoroutineHub.hostClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
