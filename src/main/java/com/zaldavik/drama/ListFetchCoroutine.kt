package com.zaldavik.drama

class ListFetchCoroutine(val items: List<Any?>) {
    suspend fun run(): Any? {
        return AppContextProvider.getRepository().deleteBatch(items)
    }
}
