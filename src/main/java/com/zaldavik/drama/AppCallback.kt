package com.zaldavik.drama

import android.app.Application
import android.content.Intent

/** Hook the notification module calls with a notification's intent: opens it in [CoroutineHub.hostClass]. */
class AppCallback(@JvmField val app: Application, @JvmField val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        app.startActivity(Intent(intent).setClass(app, CoroutineHub.hostClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
