/*
 * Turns a saved selection of type numbers into ids and asks an AdRequestHandler for matching
 * dramas under a five-second timeout. The results come back with duplicate source ids removed.
 * Both fetchItems and fetchRange start from loadSelection. Each returns an empty list when the
 * selection is unusable or the request yields nothing.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

class SectionRepository {
    companion object {
        init {
            StringDecoder.xorDecode(ByteArray(0), ByteKeyHolder5.key)
        }

        val instance = SectionRepository()

        /**
         * Fixed table from each type, 1 to 6, to its ids. No id sits under two types, yet
         * loadSelection still removes duplicates.
         */
        val idsByType: Map<Int, List<Int>> = mapOf(
            1 to listOf(8, 14, 35, 36),
            2 to listOf(10, 15, 16, 39, 40),
            3 to listOf(9, 37, 38),
            4 to listOf(6, 30, 31, 32, 33, 34),
            5 to listOf(5, 12, 26, 27, 28, 29, 44, 45, 46, 47),
            6 to listOf(11, 41, 42, 43),
        )

        fun loadSelection(): ListPair? {
            val cf = AppUtils2.loadConfig()
            val raw = cf.getValue("", StringDecoder.xorDecode(ByteArray(0), ByteKeyHolder5.key)) as String
            // Parts that are not integers after trimming are dropped. For example, the parts " 3
            // ", "x", "1" and "3" give the types [1, 3].
            val types = raw.split(StringDecoder.xorDecode(ByteArray(0), ByteKeyHolder5.key))
                .mapNotNull { it.trim().toIntOrNull() }
                .distinct()
                .sorted()
            if (types.isEmpty()) return null

            val ids = mutableListOf<Int>()
            for (t in types) {
                ids.addAll(idsByType.get(t) ?: emptyList())
            }
            val uniqueIds = ids.distinct()
            // Types missing from the table add no ids, so a selection of only [7] returns null.
            return if (uniqueIds.isEmpty()) null else ListPair(types, uniqueIds)
        }

        /** The dramas of the saved selection (the first page). */
        suspend fun fetchIds(): List<DramaSummary> = instance.fetchItems()

        /**
         * Keeps the first summary for each sourceId in input order, and a null list gives an empty
         * result.
         */
        fun distinctById(list: List<DramaSummary>?): ArrayList<DramaSummary> {
            val seen = HashSet<String>()
            val out = ArrayList<DramaSummary>()
            for (i in list ?: emptyList()) {
                if (seen.add(i.sourceId)) out.add(i)
            }
            return out
        }
    }

    suspend fun fetchItems(
        source: AdRequestHandler = AdRequestHandler(),
        page: Int = 0,
        preload: Int = 1,
        pageSize: Int = 20
    ): List<DramaSummary> {
        val selection = loadSelection() ?: return emptyList()

        // isLoadMore is true only for page 1. Page 0 and every other value give false.
        val isLoadMore = page == 1
        val joined = selection.joinParts()

        // After 5000 ms the load is cancelled and null is returned. distinctById turns that null
        // into an empty list.
        val withTimeout =
            withTimeoutOrNull(5000) { source.flowLoad(isLoadMore, joined, preload, pageSize) }
        val paged = withTimeout?.let { ListUnwrapper.extractPayload(it) as List<DramaSummary>? }
        val distinct = distinctById(paged)

        // Decoded values below are not used.
        val key = ByteKeyHolder5.key
        StringDecoder.xorDecode(ByteArray(0), key)
        StringDecoder.xorDecode(ByteArray(0), key)
        StringDecoder.xorDecode(ByteArray(0), key)
        StringDecoder.xorDecode(ByteArray(0), key)
        selection.types.toString()
        StringDecoder.xorDecode(ByteArray(0), key)
        selection.ids.toString()
        StringDecoder.xorDecode(ByteArray(0), key)
        distinct.size
        return distinct
    }

    suspend fun fetchRange(
        source: AdRequestHandler,
        africa: Int,
        latinaomerica: Int,
    ): List<DramaSummary> {
        val selection = loadSelection() ?: return emptyList()
        val joined = selection.joinParts()

        // Uses the same timeout and unwrapping as fetchItems, but the two int arguments go
        // straight to searchFlow.
        val withTimeout =
            withTimeoutOrNull(5000) { source.searchFlow(joined, africa, latinaomerica) }
        val paged = withTimeout?.let { ListUnwrapper.extractPayload(it) as List<DramaSummary>? }
        val distinct = distinctById(paged)

        // Decoded values below are not used.
        val key = ByteKeyHolder5.key
        StringDecoder.xorDecode(ByteArray(0), key)
        StringDecoder.xorDecode(ByteArray(0), key)
        StringDecoder.xorDecode(ByteArray(0), key)
        selection.types.toString()
        StringDecoder.xorDecode(ByteArray(0), key)
        selection.ids.toString()
        StringDecoder.xorDecode(ByteArray(0), key)
        distinct.size
        return distinct
    }
}
