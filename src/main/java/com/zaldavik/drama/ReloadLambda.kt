package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

internal fun reloadBlock(owner: SourceLoader): suspend CoroutineScope.() -> Unit = {
    owner.reload(false)
}
