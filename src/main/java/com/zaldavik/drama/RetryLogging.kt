package com.zaldavik.drama

import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

/** The HTTP client's retry plugin logger (ExceptionPredicate, its retry-on-exception rule). */
object RetryLogging {
    @JvmField
    val logger: Logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestRetry")
}
