package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * TimeoutCallbackCoroutine — syncs [callback] within 5 seconds.
 *
 * If one of the returned items has the current language, the helper is refreshed
 * and each of its listeners is run once.
 */
suspend fun timeoutCallbackCoroutine(
    callback:List<DramaSummary>?
)
{

    val synchronizer = ContinuationHelper.synchronizer

    // A null result means the 5000 ms limit elapsed, so nothing is refreshed.
    val items = withTimeoutOrNull(5000L){ synchronizer.sync(callback) }
    if(items==null)
    {
    return
    }
    if(items.isNotEmpty()){
        for( item in items)
        {
        // Only the first matching item triggers the refresh. The listeners therefore run at most
        // once per call.
        if(item.language == CurrentUserId.currentLanguage()){
           ContinuationHelper.refresh()
           val listeners = ContinuationHelper.listeners
           for (index in 0 until listeners.size) {
               listeners[index].invoke()
           }
            return
        }
    }
    return
}
}
