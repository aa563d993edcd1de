package com.zaldavik.drama

class FetchCacheTask(
    private val callType: String?,
    private val callCount: Long
) {
    suspend operator fun invoke(): HashMap<Any, Any> {
        return ConfigHolder.cachedConfig?.postForm(callCount.toString(), callType ?: "") as HashMap<Any, Any>?
            ?: throw Exception(byteArrayOf().xorDecode(KeyBytes.key))
    }
}
