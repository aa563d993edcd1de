/*
 * Loads a drama list in up to three pages and, when stopOnSingle is set, merges it with other
 * sources and removes duplicate ids. fetchPage reads the first page within 5 s against state,
 * fetchMore reads a second within 10 s against the base repository's stateHolder, and loadAll
 * chains them, stopping at the first page whose flag is false and otherwise appending a page from
 * fetchAndNotify. Each page adds its item count to endValue and sets enabled from its content, so
 * a disabled state makes the next fetch against it return null. sortResults finishes every path,
 * and state must be assigned, directly or through cursor, before fetchPage or clearBuffers runs.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Builds on DramaRepository, whose stateHolder, addAllKnown, fetchAndNotify, combineErrors and
 * secondary set it uses.
 */
class PageLoader : DramaRepository() {

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var state: PlaybackState2

    suspend fun fetchPage(stopOnSingle: Boolean): Pair<Boolean, LoadResult>? {
        if (!state.enabled) return null
        // A timeout or a null probe result both fall back to WrappedValue(ErrorInfo2.NONE) instead
        // of throwing.
        val pageResult = withTimeoutOrNull(5000) { ProbeBlock(this@PageLoader)(this) as LoadResult? }
            ?: WrappedValue(ErrorInfo2.NONE)
        val page1Items = items(pageResult)
        val page1Success = !page1Items.isNullOrEmpty()
        // A page of 20 items adds 20; a failed page adds 0.
        state.endValue += page1Items?.size ?: 0
        state.enabled = ListUnwrapper.hasContent(pageResult)

        if (!page1Success) return null
        // A true flag is returned only for exactly one item with stopOnSingle, telling loadAll to
        // keep paging; otherwise the ids are recorded and the false flag marks this page as final.
        val singleItem = page1Items?.size == 1
        if (singleItem && stopOnSingle) {
            return Pair(true, pageResult)
        }
        val corrupt = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        items(pageResult)
            ?.map { it.sourceId }?.let {
                filterUl1Instances(it)
            }
        return Pair(false, pageResult)
    }

    suspend fun fetchMore(
        stopOnSingle: Boolean,
        merged: LoadResult
    ): Pair<Boolean, LoadResult>? {
        // Checks baseState rather than state, so paging here stops only when the base repository's
        // state is disabled.
        if (!baseState.enabled) return null
        val pageResult = withTimeoutOrNull(10000) {
            TimedFetchBlock(this@PageLoader).run() as LoadResult?
        } ?: WrappedValue(ErrorInfo2.NONE)
        val page2Items = items(pageResult)
        val page2Success = !page2Items.isNullOrEmpty()
        baseState.endValue += page2Items?.size ?: 0
        baseState.enabled = ListUnwrapper.hasContent(pageResult)

        if (!page2Success) return null

        val corrupt2 = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val merged2 = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        // For example, 1 earlier item plus 15 new ones gives 16, earlier items first.
        val mergedItems = (items(merged) ?: mutableListOf()) +
                (page2Items ?: mutableListOf())

        // The flag depends on the earlier merged result holding one item, not on page 2. When it
        // holds, hasContent follows page 2 and loading continues; otherwise hasContent is forced
        // true.
        val result = if (items(merged)?.let { it.size == 1 } == true && stopOnSingle) {
            TaggedValue2(mergedItems.toMutableList(), ListUnwrapper.hasContent(pageResult))
        } else {
            TaggedValue2(mergedItems.toMutableList(), true)
        }
        return Pair(items(merged)?.let { it.size == 1 } == true && stopOnSingle, result)
    }

    suspend fun loadAll(stopOnSingle: Boolean): LoadResult {
        // Without any access, no page is fetched.
        if (!AppContextProvider.hasAnyAccess()) return WrappedValue(ErrorInfo2.UNAVAILABLE)
        // clearBuffers also resets state, so endValue counts from a fresh state.
        if (stopOnSingle) clearBuffers()

        var merged: LoadResult = WrappedValue(ErrorInfo2.NONE)

        // A false flag means the page is final and is sorted right away;
        // a true flag (single item) keeps loading further pages.
        val page1 = fetchPage(stopOnSingle)
        if (page1 != null && !page1.first) return sortResults(stopOnSingle, page1.second)
        // A failed page (null) leaves merged as it was.
        merged = page1?.second ?: merged

        val page2 = fetchMore(stopOnSingle, merged)
        if (page2 != null && !page2.first) return sortResults(stopOnSingle, page2.second)
        merged = page2?.second ?: merged

        val page3 = fetchAndNotify(2)

        val pc = concatPair(
            ListUnwrapper.extractResult(merged),
            ListUnwrapper.extractResult(page3)
        )
        // A non-null combined error returns the earlier pages without page 3.
        if (pc != null) {
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            val unused3 = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return sortResults(stopOnSingle, merged)
        }

        val mergedItems = (items(merged) ?: mutableListOf()) +
                (items(page3) ?: mutableListOf())
        // Content is reported if either part has it.
        val mergedHasContent = ListUnwrapper.hasContent(merged) || ListUnwrapper.hasContent(page3)
        merged = TaggedValue2(mergedItems.toMutableList(), mergedHasContent)
        return sortResults(stopOnSingle, merged)
    }

    suspend fun mergeItems(snapshot: List<DramaSummary>): List<DramaSummary> {
        val sections = SectionRepository.fetchIds()
        val localLang = SessionPrefs.getUserName()

        val allItems = AppContextProvider.getRepository()
            .findFirst(localLang)
            ?.let { item ->
                val corrupt = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // The item is kept only when its sourceType equals a decoded value and its
                // language is the current one.
                if (item.sourceType != corrupt || !CurrentUserId.isCurrentLanguage(item.language)) null
                else item
            }

        val refreshed = allItems?.let { item ->
            if (item.tier == 1) (Refresher.refresh(item) ?: item) else item
        }

        val item = refreshed?.let { current ->
            val mapped = AdRequestHandler().requestAd(current, true)
            val tierList = mapped?.let { items(it) }
            val you = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            val tierTwo = tierList?.filter { it.sourceType == you }
            tierTwo
        } ?: emptyList()

        val adTierTwo = Collector().collect()
        val adTierTwoList = adTierTwo?.let { items(it) } ?: emptyList()

        // The order sets priority: refreshed tier-1 item, sections, filtered ad list, collector
        // results, then the snapshot.
        val result = mutableListOf<DramaSummary>()
        if (refreshed != null && refreshed.tier == 1) result.add(refreshed)
        result.addAll(sections)
        result.addAll(item)
        result.addAll(adTierTwoList)
        result.addAll(snapshot)

        val seen = mutableSetOf<String?>()
        // seen.add is false for repeats, so ids [a, b, a] keep the first a and b; all null ids
        // collapse to one.
        return result.filter { seen.add(it.sourceId) }.toMutableList()
    }

    suspend fun sortResults(
        stopOnSingle: Boolean,
        raw: LoadResult
    ): LoadResult {
        // Without stopOnSingle the raw result passes through unmerged.
        if (!stopOnSingle) return raw

        val unionItems = items(raw) ?: emptyList()
        val mergedTierList = mergeItems(unionItems)
        val validTierList = Mapper.filterValid(mergedTierList)

        val deduped = validTierList.toMutableList()
        // If filtering leaves nothing, the raw result is returned unchanged.
        if (deduped.isEmpty()) return raw

        filterUl1Instances(deduped.map { it.sourceId })
        val hasContent = ListUnwrapper.hasContent(raw)
        return TaggedValue2(deduped, hasContent)
    }

    override fun clearBuffers() {
        super.clearBuffers()
        // Needs state assigned, since it resets this loader's page state after the base buffers.
        state.reset()
    }

    /** The list ListViewModel fills ([state] under the name it sets). */
    var cursor: PlaybackState2
        get() = state
        set(value) {
            state = value
        }

    /** The page state of the base repository, which [fetchMore] pages with. */
    val baseState: PlaybackState2
        get() = stateHolder

    /** Records the ids of the dramas handed out, as fetchAndNotify does. */
    fun filterUl1Instances(ids: List<String>) = addAllKnown(ids)

    fun concatPair(first: ErrorInfo2?, second: ErrorInfo2?): ErrorInfo2? = combineErrors(first, second)

    /** The dramas handed out so far (the recorded ids), from the local database, in the order they were shown. */
    suspend fun loadCached(): List<DramaSummary> = fetchByIds((secondary as LinkedHashSet<*>).map { it.toString() })

    /** The dramas a page result carries (null for a failure). */
    @Suppress("UNCHECKED_CAST")
    private fun items(result: LoadResult): List<DramaSummary>? = ListUnwrapper.extractPayload(result) as List<DramaSummary>?

    /** Whether the favourite count is kept, as [toggleFavoriteCountInDB] last set it. */
    var favoriteCounted = false

    /** Sets whether the favourite count is kept; what ToggleContinuation re-enters. */
    suspend fun toggleFavoriteCountInDB(flag: Boolean) {
        favoriteCounted = flag
    }
}
