package com.zaldavik.drama

/**
 * 项目加载协程
 */
class ItemLoaderCoroutine(
    private val item: DramaSummary
) {
    /**
     * 从仓库加载项目
     */
    suspend fun invokeSuspend(): Any? =
        AppContextProvider.getRepository().findFirst(item.id)
}
