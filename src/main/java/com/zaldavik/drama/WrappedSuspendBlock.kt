package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] as a coroutine body that ignores its scope.
 */
internal fun wrappedSuspendBlock(
    block: suspend () -> Unit,
): suspend CoroutineScope.() -> Unit = { block() }
