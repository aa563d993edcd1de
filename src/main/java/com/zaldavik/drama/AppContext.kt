package com.zaldavik.drama

import android.content.Context
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The application's context for code that has none of its own, and the check of item lists (at least one item). */
open class AppContext {
    companion object {
        @JvmStatic
        val context: Context
            get() = Coiatio.appContext

        @JvmStatic
        fun appContext(): Context = Coiatio.appContext

        @JvmField
        val bufferPool: BufferPool2 = BufferPool2(7)
    }
}
