package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

val clearCacheAction: suspend CoroutineScope.() -> Unit = {
    AppEvents.get().post(EventTypes.CLEAR_CACHE, null)
}
