/*
 * Builds a coroutine block that makes a SourceLoader refresh(true).
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

internal fun forceReloadBlock(owner: SourceLoader): suspend CoroutineScope.() -> Unit = {
    owner.refresh(true)
}
