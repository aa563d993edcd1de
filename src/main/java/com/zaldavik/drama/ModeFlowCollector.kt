/*
 * A FlowCollector that handles each emitted value according to an integer mode fixed at
 * construction. Mode 0 animates a content layout on scroll direction, 1 sends a like-state event
 * to a view model, and 2 reacts to a new key by reselecting or resetting a banner. Modes 3 and the
 * fallback turn an ApiResponse2 into a success or error wrapper and forward it to the collector
 * held in target, 4 shows an ad candidate, and 5 filters candidates by retry time before
 * forwarding them. Because target and source are untyped and cast per branch, constructor
 * arguments must match the mode or emit throws ClassCastException.
 */
package com.zaldavik.drama

import android.animation.ObjectAnimator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose handling of each emitted value is chosen by [mode].
 */
class ModeFlowCollector : FlowCollector<Any?> {
    /**
     * Values 0 to 5 pick their own branch in emit; any other value runs the else branch, which
     * expects a downstream collector in target and a DramaRepository in source.
     */
    val mode: Int
    val target: Any?
    val source: Any?

    constructor(mode: Int, target: Any?, source: Any?) {
        this.mode = mode
        this.target = target
        this.source = source
    }

    constructor(source: StateViewModel3, target: HomeFragment) {
        this.mode = 2
        this.source = source
        this.target = target
    }

    /**
     * Fixes mode 5: target receives the filtered list, and source supplies the CacheContext used
     * for retry timing.
     */
    constructor(t: CacheContext, repository: CacheRepository, collector: FlowCollector<*>) {
        this.mode = 5
        this.target = collector
        this.source = t
    }

    /**
     * Each branch casts value, target and source to the types it needs, so a mismatched emission
     * fails with ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val dir = value as ScrollDirection
                val frag = target as HomeFragment
                val animator = frag.animatorLazy.value as ObjectAnimator
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val v = (source as ScreenBinding).contentLayout
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val b = frag.bottomOffset
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                // Animating from the current translationY lets a reversal mid-animation continue
                // from where the view is. Cancelling first stops the running animation before its
                // values are replaced.
                when (dir) {
                    ScrollDirection.UP -> {
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        animator.cancel()
                        animator.setFloatValues(v.translationY, b)
                        animator.start()
                    }
                    ScrollDirection.DOWN -> {
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        animator.cancel()
                        animator.setFloatValues(v.translationY, 0f)
                        animator.start()
                    }
                    else -> {}
                }
                // Runs after any direction, including values matched by neither UP nor DOWN.
                frag.updateEmptyState()
            }
            1 -> {
                val isLiked = value as Boolean
                val sink = target as ResultSink
                // If no result pair exists yet, the emission is dropped and no event is loaded.
                val pair = sink.resultData.value ?: return
                val b = pair.first.value.sourceId
                val eventLabel = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val bindingId = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val meta = mapOf(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to isLiked)
                val content = source as StateViewModel3
                // The event carries the sourceId of the pair's first value and stores the like
                // flag in a one-entry map.
                val event = TextWithParams(label = b, value = eventLabel, suffix = bindingId, params = meta)
                content.load(event)
            }
            2 -> {
                val key = value as String
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val content = source as StateViewModel3
                val cache = content.text
                val isSame = cache.value == StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val frag = target as HomeFragment
                val bind = frag.binding
                val adapter = frag.bannerModelLazy.value as TagListAdapter
                val sink = frag.dataModel.value as ResultSink
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                // When the text matches, the current banner page is selected again. Otherwise, the
                // adapter selection is refreshed and the sink is reset.
                if (isSame) {
                    val cur = bind.banner.currentItem
                    frag.onPageSelected(cur)
                } else {
                    adapter.refreshSelection()
                    sink.reset()
                }
            }
            3 -> {
                val code = value as ApiResponse2
                val g = if (code.isSuccess) {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    // Null data and an empty list both end up as an empty list here.
                    val result = (code.data as List<*>?)?.let { list ->
                        if (list.isNotEmpty()) {
                            list
                        } else {
                            null
                        }
                    } ?: emptyList<Any?>()
                    if (result.isNotEmpty()) {
                        // Returns at most 20 items in random order: with 35 items, 20 random ones
                        // are kept, and with 7 items, all 7 are kept but reordered.
                        TaggedValue2(result.shuffled().take(20).toMutableList(), false)
                    } else {
                        // A success response without data becomes an EMPTY error rather than an
                        // empty list.
                        WrappedValue(ErrorInfo2.EMPTY)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    // A non-numeric code falls back to -100, so "404" gives 404 and "abc" gives
                    // -100.
                    val t6 = runCatching { code.code.toInt() }.getOrElse { -100 }
                    val t7 = code.message
                    WrappedValue(ErrorInfo2(t6, t7, 1))
                }
                val pair = target as FlowCollector<Any?>
                pair.emit(g)
            }
            4 -> {
                // A null candidate ends the emission without showing anything.
                val res = value as AdCandidate? ?: return
                val repo = target as CacheRepository
                val ctx = source as CacheContext
                CacheRepository.showCandidate(repo, res, ctx)
            }
            5 -> {
                // 过滤掉不应该刷新的项目
                val list = (value as List<*>).mapNotNull { item ->
                    item as AdCandidate
                    val config = item.placement
                    // A count of -1 makes the item eligible on every pass without checking time.
                    val infiniteRefresh = config.count == -1
                    val t8 = source as CacheContext
                    val canRetry = if (infiniteRefresh) {
                        true
                    } else {
                        val delay = CacheUtil.getRetryDelay(t8, config)
                        // The retry delay is in seconds and is converted to milliseconds before
                        // being added to the stored timestamp. For example, with a stored
                        // 1_000_000 and a delay of 30, the item becomes eligible once now is at
                        // least 1_030_000.
                        val req = System.currentTimeMillis() >=
                            delay * 1000L + CacheUtil.getStoredTimestamp(CacheUtil.resolveMode(t8, config))
                        if (!req) {
                            CacheUtil.resolveMode(t8, config).name
                        }
                        req
                    }
                    // Ineligible items are dropped; the list is emitted even if none remain.
                    if (canRetry) item else null
                }

                val t16 = target as FlowCollector<Any?>
                t16.emit(list)
            }
            else -> {
                val code = value as ApiResponse2
                val repo = source as DramaRepository
                val collector = target as FlowCollector<Any?>
                val group = if (code.isSuccess) {
                    // On success, building the emitted value is delegated entirely to fetchDramas.
                    DramaRepository.fetchDramas(repo, code)
                } else {
                    val t9 = DramaRepository.INITIAL_OFFSET
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    val t11 = repo.cacheState.count
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    // Uses the same -100 fallback for a non-numeric code as mode 3.
                    val t13 = runCatching { code.code.toInt() }.getOrElse { -100 }
                    val t14 = code.message
                    WrappedValue(ErrorInfo2(t13, t14, 1))
                }
                collector.emit(group)
            }
        }
    }

}
