package com.zaldavik.drama

/**
 * Сохраняет категории (сабскрайбы) во внутренний кеш.
 */
internal suspend fun prefetchCategories() {
    DramaCacheManager.repository.fetchAdResult()?.let {
        (CacheEntry2.extractPayload(it) as List<Subscribe>?)?.takeIf { list: List<Subscribe> -> list.isNotEmpty() }

    }?.let {
        DramaCacheManager.categoryCache.addAll(it)
    }
}
