package com.zaldavik.drama

class SessionLoaderLambda() {
    suspend operator fun invoke() {
        val config = AdConfigManager.fetchConfig()
        AdConfigManager.applyConfig(config)
    }
}
