package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * One page of a repository from two of its sources loaded side by side ([AwaitAndMergeLambda]);
 * when [skip] holds, an empty page that still has more.
 */
class TimedPageLoad(
    private val skip: () -> Boolean,
    private val owner: BaseSyncRepository,
    private val tag: String,
    private val mode: Int,
    private val first: suspend () -> LoadResult?,
    private val second: suspend () -> LoadResult?,
) : suspend (CoroutineScope) -> LoadResult {
    override suspend fun invoke(scope: CoroutineScope): LoadResult =
        AwaitAndMergeLambda(skip, owner, tag, mode, first, second)() as LoadResult
}

/** The skip test of a [TimedPageLoad]: neither content SDK can serve this user (region, availability). */
class ResultMapper(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = !SdkInitializer.isRegionSupported() && !AudienceState.isAvailable()
}

/** The repository's first source. */
class PageRequest(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? = owner.pollFirstBuffer()
}

/** The repository's second source. */
class PageFallback(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? = owner.pollSecondaryBuffer()
}

/** The repository's third source (its retry). */
class RetryPageRequest(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? = owner.pollThirdBuffer()
}

/** The repository's fourth source (its retry). */
class RetryPageFallback(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? = owner.pollFourthBuffer()
}

/** A server page list of the repository ([FlowLoader2]) for [pageIndex]. */
class IndexedBufferPoll(
    private val enabled: Boolean,
    private val buffer: PlaybackState2,
    private val owner: BaseSyncRepository,
    private val pageIndex: Int,
    private val tag: String,
) : suspend (CoroutineScope) -> LoadResult? {
    override suspend fun invoke(scope: CoroutineScope): LoadResult? =
        FlowLoader2(enabled, buffer, owner, pageIndex, tag).load() as LoadResult?
}
