/*
 * Runs startSwitchConditionJob on IO and picks entries of one source type. Their vids go to two
 * lookups, once as strings and once parsed as ints. Both lookups run concurrently in the caller's
 * scope, and the result joins whichever lists came back non-null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.mergeLists(
    lists: List<DramaSummary>,
    database: QueueRepository,
): MutableList<*>? {
    // execute on IO
    val pairMap = withContext(Dispatchers.IO) {
        startSwitchConditionJob(lists)
    }
    val vids = pairMap
        .filter { it.sourceType == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) }
        .map { it.vid }

    val durations = pairMap
        .filter { it.sourceType == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) }
        .map { it.vid.toInt() }


    // run the lookup by long ids asynchronously
    val networkDeferred = async {
        fetchLists(database, vids)
    }

    // run the lookup by int ids asynchronously
    val localDeferred = async {
        fetchLists2(database, durations)
    }

    // Both jobs were started before either await, so they overlap; an exception in either is
    // rethrown here.
    val networkList = networkDeferred.await()
    val localList = localDeferred.await()

    // return whatever is available
    return when {
        // When both are present, network results come first, then local ones.
        networkList != null && localList != null ->
            (networkList + localList).toMutableList()

        networkList != null -> networkList.toMutableList()
        localList != null -> localList.toMutableList()
        else -> null
    }
}
