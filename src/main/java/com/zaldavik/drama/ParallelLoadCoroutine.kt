package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelLoadCoroutine(private val repository: QueueRepository) {

    // Starts both loads concurrently, waits for each in turn, then merges the two results.
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        val primaryDeferred = scope.async { PrimaryLoadCoroutine(repository).run() }
        val secondaryDeferred = scope.async { FetchResultOrDefault(repository).fetch()!! }
        // Awaiting only after both async calls keeps the loads overlapping; an exception from
        // either await skips the merge.
        val queue = primaryDeferred.await()
        val delta = secondaryDeferred.await()
        return repository.refreshQueue(queue, delta)
    }
}
