/*
 * Passes a TaggedValue2 result's value, cast to List<String>, together with the repository to
 * runOnIoDispatcher; other results are ignored.
 */
package com.zaldavik.drama

internal class ItemListConsumer {
    suspend fun consume(result: LoadResult) {
        if (result is TaggedValue2) {
            @Suppress("UNCHECKED_CAST")
            val data = result.value as List<String>
            ShortPlayUtils.runOnIoDispatcher(
                AppContextProvider.getRepository(),
                data
            )
        }
    }
}
