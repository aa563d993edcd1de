package com.zaldavik.drama

/**
 * The list screen's check of a section's dramas ([ResultObserver], a [NamedItems] result): the dramas whose source is
 * on, the same step the page mappers take ([StateHolder.filterEnabled]).
 */
object CappingHelper {
    @JvmStatic
    fun filterValid(items: List<*>): ArrayList<DramaSummary> =
        StateHolder.filterEnabled(ArrayList(items.map { it as DramaSummary }))
}
