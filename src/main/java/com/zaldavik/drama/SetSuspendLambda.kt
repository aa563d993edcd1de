/*
 * Refreshes the loader, keeping only configs whose unitId is not in ids.
 */
package com.zaldavik.drama

/**
 * 用给定的ID集合构建过滤器并刷新加载器
 */
public suspend fun SourceLoader.cancelDownloadByShortIds(ids: Set<String>) {
    val filter: (AdConfig4) -> Boolean = { it.unitId !in ids }
    refresh(true, filter)
}
