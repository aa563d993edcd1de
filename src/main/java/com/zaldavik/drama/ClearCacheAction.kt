/*
 * Suspend lambda that posts a CLEAR_CACHE event with no payload to EventLiveData.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

val clearCacheAction: suspend CoroutineScope.() -> Unit = {
    EventLiveData.post(KeyValue(EventTypes.CLEAR_CACHE, null))
}
