package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapping stage of a repository's server page ([FlowLoader2]): each parsed answer of [upstream]
 * goes through [ResultMappingCollector2] (its page counter [config], the repository [request]), which
 * turns it into the page's LoadResult.
 */
class SummaryMappingFlow(
    private val upstream: Flow<*>,
    private val config: PlaybackState2,
    private val request: BaseSyncRepository,
    private val tag: String,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<ApiResult>).collect(ResultMappingCollector2(collector as FlowCollector<LoadResult>, config, request, tag))
    }
}

/** The page counter a mapping stage advances: a repository buffer's [PlaybackState2]. */
typealias ParseCallTracker = PlaybackState2

/** The repository a mapping stage filters and stores the page for. */
typealias DataParserImpl = BaseSyncRepository

/** The repositories ResultMappingCollector2's other modes map for (built with the repository constructor). */
typealias SimpleSyncRepository = BaseSyncRepository
typealias TrackedSyncRepository = BaseSyncRepository
typealias CountedSyncRepository = BaseSyncRepository

/** The number of pages asked for so far ([PlaybackState2.startValue]). */
var PlaybackState2.callIndex: Int
    get() = startValue
    set(value) {
        startValue = value
    }

/** The repository's own page state ([BaseSyncRepository.stateHolder]). */
val BaseSyncRepository.callTracker: PlaybackState2
    get() = stateHolder

/** Keeps the records whose source SDK is enabled, as the other mapping modes do with [StateHolder.filterEnabled]. */
fun prepareRecords(records: List<*>): ArrayList<DramaSummary> =
    StateHolder.filterEnabled(ArrayList(records.map { it as DramaSummary }))
