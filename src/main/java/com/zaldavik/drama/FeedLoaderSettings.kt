package com.zaldavik.drama

import kotlin.time.Duration

/*
 * The stored values FeedLoader reads lazily: what SearchController.refreshItems saved of the last
 * resolved referrer code (SessionPrefs). ConfigValueProvider's kinds 10..14 read the same five values
 * in the order FeedLoader declares its lazies.
 */

/** The feed's stored referrer values (kinds 10, 13 and 14). */
object RemoteConfigHelper {
    /** The drama id the code resolved to (SessionPrefs.userName). */
    fun title(): String = SessionPrefs.userName

    /** The referrer code itself (SessionPrefs.sessionToken), which FeedLoader requests by. */
    fun contentId(): String = SessionPrefs.sessionToken

    /** The mode the code's answer carried (SessionPrefs.launchCount). */
    fun adMode(): Int = SessionPrefs.launchCount
}

/** The other two stored referrer values (kinds 11 and 12). */
object RequestTokenFactory {
    /** SessionPrefs.deviceId: the language of the drama the code resolved to (collectFlow checks it as a language). */
    fun cookie(): String = SessionPrefs.deviceId

    /** SessionPrefs.locale: the first tags of the resolved drama, joined (the feed's default heading). */
    fun token(): String = SessionPrefs.locale
}

object TokenValidator {
    /** The stored drama language (SessionPrefs.deviceId) counts when it is the user's content language. */
    fun isValid(token: String): Boolean = CurrentUserId.isCurrentLanguage(token)
}

/** Lets a step run at most once per interval: the last time is kept in the preferences. */
object IntervalGuard {
    private const val LAST_TIME_KEY = "IntervalGuard.last"

    /** True (and the time noted) when [interval] has passed since the last time this returned true. */
    fun hasElapsed(interval: Duration): Boolean = TimeUtils.elapsed(LAST_TIME_KEY, interval)
}

/** The section tags of SectionRepository.idsByType; their names are hidden values. */
object TagCatalog {
    class Entry(val id: Int, val label: String)

    /** The tags, without the ids in [excluded]. */
    fun entries(excluded: Set<Int>): List<Entry> =
        SectionRepository.idsByType.values.flatten().filter { it !in excluded }
            .map { Entry(it, xorDecode(byteArrayOf(), ByteKeys.key)) }
}

/** The episode the drama is at. */
val DramaSummary.watched: Int get() = currentEpisode

/** How far the drama was played (its stored progress). */
val DramaSummary.played: Int get() = progress

/** The page flow's name for FeedLoader ([emitFetchedValue] asks with its group key). */
typealias ScanController = FeedLoader

/** What the page request emits: the service's raw answer. */
typealias DefaultFilter14 = Any?
