package com.zaldavik.drama

internal suspend fun fetchAction(key: String): Ad? {
    return AppContextProvider.getRepository().findFirst(key)
}
