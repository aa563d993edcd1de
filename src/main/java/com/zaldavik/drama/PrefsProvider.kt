package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

/**
 * The preferences store of the app's utility settings (the chosen locale under "KEY_LOCALE", see
 * [CommonUtils.setAppLocale]); the utility library keeps its own settings in the same "Utils" file.
 */
object PrefsProvider {
    class Store(@JvmField val prefs: SharedPreferences)

    @JvmStatic
    fun getStore(): Store = Store(AppContextHolder.getContext().getSharedPreferences("Utils", Context.MODE_PRIVATE))

    @JvmStatic
    fun sameText(first: CharSequence?, second: CharSequence?): Boolean = TextUtils.equals(first, second)
}
