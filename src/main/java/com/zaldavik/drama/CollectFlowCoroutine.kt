/*
 * Emits one flow value: the list that CacheRepository.filterEligible returns for the given
 * repository, options and episode candidates.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectFlowCoroutine(
    repository: CacheRepository,
    options: CacheContext,
    episodesItem: ArrayList<Any?>,
) {
    emit(
        CacheRepository.filterEligible(
            repository,
            options,
            @Suppress("UNCHECKED_CAST") (episodesItem as ArrayList<AdCandidate>),
        ),
    )
}
