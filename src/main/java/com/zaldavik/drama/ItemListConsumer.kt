package com.zaldavik.drama

internal class ItemListConsumer {
    suspend fun consume(result: LoadResult) {
        if (result is TaggedValue2) {
            val data = result.value as List<*>
            ShortPlayUtils.runOnIoDispatcher(
                AppContextProvider.getRepository(),
                data
            )
        }
    }
}
