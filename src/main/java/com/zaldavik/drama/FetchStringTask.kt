package com.zaldavik.drama

suspend fun fetchString(path: String): Any? {
    val repo = RepositoryProvider.getRepository()
    return repo.findFirst(path)
}
