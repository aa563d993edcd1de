package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectFlowCoroutine(
    repository: CacheRepository,
    options: CacheContext,
    episodesItem: ArrayList<Any?>,
) {
    emit(
        CacheRepository.filterAllowed(
            repository,
            options,
            episodesItem,
        ),
    )
}
