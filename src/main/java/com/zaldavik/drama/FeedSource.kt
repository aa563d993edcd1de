package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The feed repository FeedViewModel loads its first page from (SwitchProvider kind 17): the loader
 * with a heading ([FeedLoader.title], [FeedLoader.subtitle]) and refresh(Boolean).
 */
typealias FeedSource = FeedLoader

/** SwitchProvider's name for the same loader. */
typealias FeedLoader2 = FeedLoader

/** The dramas a feed load gave, or null when it failed. */
@Suppress("UNCHECKED_CAST")
fun LoadResult.messages(): List<DramaSummary>? = ListUnwrapper.extractPayload(this) as List<DramaSummary>?

/** Shared steps on drama lists. */
object DramaListUtils {
    /** Keeps the dramas whose source SDK is enabled ([StateHolder.filterEnabled]). */
    fun prepare(items: List<DramaSummary>): ArrayList<DramaSummary> = StateHolder.filterEnabled(ArrayList(items))
}

/** The page state of the view model's own server pages ([FeedViewModel.primaryState]). */
val FeedViewModel.state: PlaybackState2
    get() = primaryState

/** The page the next request asks for ([PlaybackState2.startValue]). */
var PlaybackState2.count: Int
    get() = startValue
    set(value) {
        startValue = value
    }

/** A scope for storing work that outlives the page load. */
fun newIoScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

/** Stores the page's dramas in the local database in this scope, as the other page mappers do. */
fun CoroutineScope.persistItems(items: List<DramaSummary>) =
    launch { DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), items) }
