package com.zaldavik.drama

import android.os.Handler

/** Where the app's services post their work. */
object ServiceRegistry {
    @JvmField
    var handler: Handler? = null
}
