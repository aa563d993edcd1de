package com.zaldavik.drama

/*
 * Names ResultMapCollector (a feed loader's page mapping) uses for the steps the other page mappers
 * (ResultMappingCollector2's modes) spell out: records of a page lose the dramas the holder already
 * handed out (the holder's [StateHolder.excludeKnown]) and those whose source SDK is off
 * ([StateHolder.filterEnabled]); the rest is stored and shown under the page's heading.
 */

/** The page's records without the dramas this holder already handed out. */
fun StateHolder.prepareRecords(records: List<*>): ArrayList<Any?> = excludeKnown(records)

object BaseFeedLoader {
    /** The records whose source SDK is enabled. */
    fun normalizeRecords(records: List<*>): ArrayList<DramaSummary> =
        StateHolder.filterEnabled(ArrayList(records.map { it as DramaSummary }))
}

object CommonResultJson {
    /** Stores the page's dramas in the local database. */
    suspend fun run(db: AppDatabase, records: List<*>) = DramaJsonHelper.runOnIoDispatcher(db, records)
}

/** A loaded page (success with its "more" flag). */
typealias LoadedState = TaggedValue2

/** The page's heading ([SectionConfig.title]). */
val SectionConfig.source: String
    get() = title

/** The page's second heading line ([SectionConfig.label]). */
val SectionConfig.origin: String
    get() = label
