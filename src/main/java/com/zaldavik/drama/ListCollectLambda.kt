package com.zaldavik.drama

// Hands a non-null list to the repository
suspend fun collectList(items: List<*>?) {
    items?.let { dataList ->
        val context = AppContextProvider.getRepository()
        DramaJsonHelper.runOnIoDispatcher(context, dataList)
    }
}
