/*
 * Fetches the ad configuration and then applies it, and can also run as a coroutine block that
 * ignores its scope.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class SessionLoaderLambda() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val config = AdConfigManager.fetchConfig()
        AdConfigManager.applyConfig(config)
    }
}
