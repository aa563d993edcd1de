package com.zaldavik.drama

import io.ktor.client.plugins.HttpTimeoutConfig

/** The HttpTimeout plugin's config factory (HttpTimeoutSupport): a ktor HttpTimeoutConfig with no timeouts set. */
object TimeoutConfigFactory : () -> HttpTimeoutConfig {
    override fun invoke(): HttpTimeoutConfig = HttpTimeoutConfig(null, null, null)
}
