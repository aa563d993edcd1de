/*
 * Passes a successful load result's item list to DramaJsonHelper with the repository on the IO
 * dispatcher; any other result is ignored.
 */
package com.zaldavik.drama

/**
 * 收集器，处理加载结果
 */
class CollectLambda {
    suspend operator fun invoke(itemsValue: LoadResult) {
        if (itemsValue is TaggedValue2) {
            val repo = AppContextProvider.getRepository()
            val cachedItems: List<*> = itemsValue.value as List<*>
            DramaJsonHelper.runOnIoDispatcher(repo, cachedItems)
        }
    }
}
