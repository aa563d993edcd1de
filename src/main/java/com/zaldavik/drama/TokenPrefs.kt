package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences

/** The preferences file that keeps the sign-in token of the content API ([ApiSession]). Its name is hidden. */
class TokenPrefs private constructor(context: Context) {
    @JvmField
    val prefs: SharedPreferences =
        context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY), Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: TokenPrefs? = null

        @JvmStatic
        fun getInstance(): TokenPrefs =
            instance ?: synchronized(this) {
                instance ?: TokenPrefs(AppContextHolder.getApplication()).also { instance = it }
            }
    }
}
