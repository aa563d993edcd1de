package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private class BatchSorter(
    private val items: List<DramaSummary>,
    private val owner: StateHolder,
) {
    suspend fun sortItems(scope: CoroutineScope): List<DramaSummary> {
        // Step 1: Collect the source ids in their original order
        val keys = items.map { it.sourceId }

        // Step 2: Load the items for these ids on the IO dispatcher
        val task = ItemSortTask(keys)
        val results = withContext(Dispatchers.IO) {
            task.run()
        }

        // Step 3: Find missing items (rawJson is empty)
        val missing = results.filter { it.rawJson.isEmpty() }

        // Step 4: If all present, just sort and return
        if (missing.isEmpty()) {
            return results.sortedWith(Comparator { a, b ->
                keys.indexOf(a.sourceId).compareTo(keys.indexOf(b.sourceId))
            }).toMutableList()
        }

        // Step 5: Some missing — reload those of the matching source type,
        // once by their long ids and once by their int ids, in parallel.
        val missingLimitButtons = missing.filter {
            it.sourceType == StringDecoder.xorDecode(byteArrayOf(), ItemKeys.keyBytes)
        }.map { it.vid }
        val missingCa1Drama = missing.filter {
            it.sourceType == StringDecoder.xorDecode(byteArrayOf(), ItemKeys.keyBytes)
        }.map { it.vid.toInt() }

        val longIdReload = scope.async { owner.reloadByLongIds(missingLimitButtons) }
        val intIdReload = scope.async { owner.reloadByIntIds(missingCa1Drama) }
        longIdReload.await()
        intIdReload.await()

        // Step 6: Let the owner build the final list for the original ids
        return StateHolder.sortedCopyAsync(owner, keys) as List<DramaSummary>
    }
}
