package com.zaldavik.drama

import io.ktor.client.plugins.HttpPlainTextConfig

/** The HttpPlainText plugin's config factory (HttpPlainTextPlugin): a fresh ktor HttpPlainTextConfig. */
object PlainTextSetup : () -> HttpPlainTextConfig {
    override fun invoke(): HttpPlainTextConfig = HttpPlainTextConfig()
}
