package com.zaldavik.drama

internal suspend fun fetchAction(key: String): Ad? {
    return DramaUtils.getRepository().findFirst(key)
}
