package com.zaldavik.drama

import android.content.Context
import android.widget.Toast

/** Short messages to the user and the app's strings for them. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getString(resId: Int): String = AppContextHolder.getContext().getString(resId)
}
