package com.zaldavik.drama

suspend fun fetchKeyValue(category: String): String? {
    val repository = AppContextProvider.getRepository()
    // Null when no entry matches the category or its cachedDramaInfo is null.
    return repository.findFirst(category)?.cachedDramaInfo
}
