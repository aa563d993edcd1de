package com.zaldavik.drama

import kotlinx.coroutines.coroutineScope

/** Runs the licence set-up ([LicenceInitLambda]) in a scope of its own, for callers that hold no scope. */
suspend fun LicenceInitLambda.invoke() {
    val lambda = this
    coroutineScope {
        with(lambda) { this@coroutineScope.invoke() }
    }
}
