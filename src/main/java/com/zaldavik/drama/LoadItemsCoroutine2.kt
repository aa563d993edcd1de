package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

// Coroutine block that updates the config's item with the given index, offset and limit
internal fun AppConfig.loadItems(
    index: Int,
    offset: Int,
    limit: Int
): suspend CoroutineScope.() -> Unit = {
    ContinuationHelper.updateItem(
        summary!!, index, offset, limit
    )
}
