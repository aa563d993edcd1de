package com.zaldavik.drama

class FetchLambda2(private val key: String) {
    suspend fun fetch(): Any? = AppContextProvider.getRepository().findFirst(key)
}
