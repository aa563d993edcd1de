package com.zaldavik.drama

/**
 * Сохраняет категории (сабскрайбы) во внутренний кеш.
 */
internal suspend fun prefetchCategories() {
    DramaCacheManager.repository.fetchAdResult()?.let {
        (ListUnwrapper.extractPayload(it as LoadResult) as List<DramaSummary>?)?.takeIf { list: List<DramaSummary> -> list.isNotEmpty() }

    }?.let {
        DramaCacheManager.categoryCache.addAll(it)
    }
}
