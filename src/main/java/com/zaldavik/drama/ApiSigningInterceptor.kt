package com.zaldavik.drama

/** The JSON service whose requests go out signed and encrypted ([SecureApiInterceptor] 1 and 4). */
object ApiSigningInterceptor {
    /** The service, built as the app builds it ([SwitchProvider] 12). */
    fun create(): JsonPostApi = SwitchProvider(12).invoke() as JsonPostApi
}
