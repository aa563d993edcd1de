package com.zaldavik.drama

@Suppress("UNCHECKED_CAST")
suspend fun loadListCoroutine(): List<DramaSummary> {
    return Collector()
        .load()
        ?.let { it.toUiModel() as List<DramaSummary>? }
        ?: emptyList()
}
