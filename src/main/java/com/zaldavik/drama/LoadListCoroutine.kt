package com.zaldavik.drama

@Suppress("UNCHECKED_CAST")
suspend fun loadListCoroutine(): List<SectionItem> {
    return Collector()
        .load()
        ?.let { it.toUiModel() as List<SectionItem>? }
        ?: emptyList()
}
