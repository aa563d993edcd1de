/*
 * Exposes the provider's pollFirstBuffer as a suspending invoke call and returns its result
 * unchanged.
 */
package com.zaldavik.drama

class DeferredInvoker(private val provider: BaseSyncRepository) {
    suspend fun invoke() = provider.pollFirstBuffer()
}
