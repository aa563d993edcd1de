/*
 * Saves the list carried by TaggedValue2 events on the IO dispatcher and ignores every other
 * LoadResult.
 */
package com.zaldavik.drama

class SaveItemsCoroutine {
    suspend fun run(event: LoadResult) {
        if (event is TaggedValue2) {
            val repository = AppContextProvider.getRepository()
            // The cast throws ClassCastException if the value is not a List.
            val items = event.value as List<*>
            DramaJsonHelper.runOnIoDispatcher(repository, items)
        }
    }
}
