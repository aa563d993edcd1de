package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

// mode 0 and 1 pass each list through the repository before forwarding it;
// any other mode forwards the list, falling back to the first cached entry when empty.
class FilteringFlowCollector private constructor(
    private val mode: Int,
    private val source: CacheContext,
    private val loader: CacheRepository,
    private val downstream: FlowCollector<List<ShortPlayInfo>>
) : FlowCollector<List<ShortPlayInfo>> {

    constructor(
        source: CacheContext,
        loader: CacheRepository,
        downstream: FlowCollector<List<ShortPlayInfo>>
    ) : this(2, source, loader, downstream)

    constructor(
        downstream: FlowCollector<List<ShortPlayInfo>>,
        loader: CacheRepository,
        source: CacheContext,
        mode: Int
    ) : this(mode, source, loader, downstream)

    override suspend fun emit(value: List<ShortPlayInfo>) {
        when (mode) {
            0 -> downstream.emit(loader.prepareItems(source, value))
            1 -> downstream.emit(loader.prepareItemsSecondary(source, value))
            else -> {
                var result = value
                if (result.isEmpty() &&
                    source == CacheContext.CACHE_FALLBACK
                ) {
                    val list = loader.secondary.value.firstOrNull()?.items
                        ?: emptyList()
                    result = list
                }
                downstream.emit(result)
            }
        }
    }
}
