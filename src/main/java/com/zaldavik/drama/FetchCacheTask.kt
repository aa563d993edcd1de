/*
 * Posts callCount and callType (empty when null) through StartupTracker's service, and throws if
 * no map comes back.
 */
package com.zaldavik.drama

class FetchCacheTask(
    private val callType: String?,
    private val callCount: Long
) {
    suspend operator fun invoke(): HashMap<Any, Any> {
        return StartupTracker.getService().postForm(callCount.toString(), callType ?: "") as HashMap<Any, Any>?
            ?: throw Exception(byteArrayOf().xorDecode(KeyBytes.key))
    }
}
