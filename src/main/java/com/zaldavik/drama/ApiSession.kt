package com.zaldavik.drama

/**
 * State the signed requests carry: credentials, the signed-in token (read from the token
 * preferences on first use), the package name and the content language.
 */
class ApiSession private constructor() {
    @JvmField
    val config = ApiConfig

    @JvmField
    var token: String? = null

    val packageName: String
        get() = AppContextHolder.currentContext().packageName

    fun language(): String = CurrentUserId.currentLanguage()

    companion object {
        private val instance = ApiSession()

        @JvmStatic
        fun getInstance(): ApiSession = instance
    }
}
