package com.zaldavik.drama

import android.content.Context
import androidx.annotation.StringRes
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The running application, for code that has no context of its own: its context and strings. */
object AppRuntime {
    @JvmStatic
    val context: Context
        get() = Coiatio.appContext

    @JvmStatic
    fun getString(@StringRes id: Int): String = context.getString(id)
}
