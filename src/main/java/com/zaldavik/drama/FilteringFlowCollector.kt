package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

// mode 0 and 1 pass each list of notification candidates through the scheduler's repository before forwarding it;
// any other mode forwards the list, falling back to the first batch held back ([CacheRepository.secondary]) when empty.
class FilteringFlowCollector private constructor(
    private val mode: Int,
    private val source: CacheContext,
    private val loader: CacheRepository,
    private val downstream: FlowCollector<List<AdCandidate>>
) : FlowCollector<List<AdCandidate>> {

    constructor(
        source: CacheContext,
        loader: CacheRepository,
        downstream: FlowCollector<List<AdCandidate>>
    ) : this(2, source, loader, downstream)

    constructor(
        downstream: FlowCollector<List<AdCandidate>>,
        loader: CacheRepository,
        source: CacheContext,
        mode: Int
    ) : this(mode, source, loader, downstream)

    override suspend fun emit(value: List<AdCandidate>) {
        when (mode) {
            0 -> downstream.emit(loader.prepareItems(source, value))
            1 -> downstream.emit(loader.prepareItemsSecondary(source, value))
            else -> {
                var result = value
                if (result.isEmpty() &&
                    source == CacheContext.CACHE_FALLBACK
                ) {
                    val list = loader.secondary.value.firstOrNull()?.candidates
                        ?: emptyList()
                    result = list
                }
                downstream.emit(result)
            }
        }
    }
}
