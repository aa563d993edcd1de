/*
 * Continuation for FeedItem.load that keeps the values load needs between suspensions in the
 * fields below. On each resume, invokeSuspend stores the delivered value in result and sets the
 * sign bit of resultLabel. It then calls load again, passing null for every argument except the
 * owner and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedStateContinuation(
    private val owner: FeedItem,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var loadState: LoadState? = null
    var cacheKey: CacheKey? = null
    var feedItem: FeedItem? = null
    var itemLists: ItemLists? = null
    var pageState: PageState? = null
    var pendingValue: Any? = null
    var imageRequest: ImageRequest? = null
    var counter: Int = 0
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        return FeedItem.load(owner, null, null, null, null, null, null, this)
    }
}
