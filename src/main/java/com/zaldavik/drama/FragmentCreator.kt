package com.zaldavik.drama

/**
 * Makes the player page of the home banner's selected drama once a result for it has arrived (FragmentLoader): the
 * page of the drama's source ([KeyMapper.createFragment], "the feed's player pages by the drama's source"), for the
 * drama the banner's adapter holds at the result's place. The screen's other state handed in is not used by it.
 */
class FragmentCreator(
    @Suppress("UNUSED_PARAMETER") viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") visible: Boolean,
    @Suppress("UNUSED_PARAMETER") store: PageCacheStore,
    private val result: ResultPair,
    @Suppress("UNUSED_PARAMETER") home: HomeFragment
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val entry = result.first
        return KeyMapper.createFragment(result.withFirst(IndexedEntry(entry.index, entry.size, item as DramaSummary)))
    }
}
