/*
 * Loads pages of items under time limits and keeps paging state in stateHolder: enabled gates
 * further loads and endValue sums the items received. fetchAndNotify checks access, calls
 * fetchItems and records the loaded source ids. fetchItems makes one timed load and may retry once
 * through fetchWithTimeout. Four poll methods each wait up to five seconds on one buffer state.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 同步仓库基类：分页加载条目，并维护各缓冲区的状态。
 */
abstract class BaseSyncRepository(
    val enabled: Boolean,
    val logger: DispatcherHolder
) : StateHolder(4) {

    val firstBuffer = PlaybackState2()
    val secondBuffer = PlaybackState2()
    private val thirdBuffer = PlaybackState2()
    private val fourthBuffer = PlaybackState2()
    val stateHolder = PlaybackState2()

    companion object {
        private const val TIMEOUT_MS = 10_000L
        private const val LOAD_TIMEOUT_MS = 10_000L
        private const val CACHE_CHECK_TIMEOUT_MS = 5_000L
    }

    abstract fun onEvent(index: Int, callback: MultiCallback)

    abstract fun handleEvent(index: Int, event: ItemEvent)

    /**
     * Returns NO_ACCESS without any load when no access is reported. Otherwise it passes the
     * result of fetchItems through unchanged, after handing the source ids of a list payload to
     * addAllKnown.
     */
    suspend fun fetchAndNotify(count: Int): LoadResult {
        if (!AppContextProvider.hasAnyAccess()) return WrappedValue(ErrorInfo2.NO_ACCESS)

        val result = fetchItems(count)
        @Suppress("UNCHECKED_CAST")
        val success = ListUnwrapper.extractPayload(result) as List<DramaSummary>?

        // 把本次获取到的条目标识交给基类记录
        if (success != null) {
            addAllKnown(ArrayList(success.map { it.sourceId }))
        }

        return result
    }

    suspend fun fetchItems(count: Int): LoadResult {
        // Once a load has cleared enabled, every call returns an empty false-tagged result without
        // making a request, until something sets enabled again.
        if (!stateHolder.enabled) return TaggedValue2(ArrayList(), false)

        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        val result: LoadResult = withTimeoutOrNull(
            TIMEOUT_MS,
            TimedPageLoad(ResultMapper(28), this, tag, count, PageRequest(this), PageFallback(this))
        ) ?: WrappedValue(ErrorInfo2.TIMEOUT)

        val items = ListUnwrapper.extractPayload(result) as List<*>?
        val hasItems = !items.isNullOrEmpty()

        // endValue accumulates across calls: pages of 20 and then 15 items leave it at 35, and a
        // missing payload adds 0.
        stateHolder.endValue += items?.size ?: 0

        val endReached = ListUnwrapper.hasContent(result)
        // enabled follows hasContent of this result, so a result without content stops later calls
        // at the first check.
        stateHolder.enabled = endReached

        // A non-empty page returns at once, so the retries below run only when the payload is
        // empty or missing.
        if (hasItems) {
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            logger.name
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            return result
        }

        if (endReached) {
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            logger.name
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            val ephemeral = fetchWithTimeout(count)
            return ephemeral ?: WrappedValue(ErrorInfo2.TIMEOUT)
        }

        // 一条都没有累计到时，再请求一次
        if (stateHolder.endValue == 0) {
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            logger.name
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
            val ephemeral = fetchWithTimeout(count)
            return ephemeral ?: WrappedValue(ErrorInfo2.TIMEOUT)
        }

        // 空列表，正常跳过
        return TaggedValue2(ArrayList(), false)
    }

    /**
     * Uses the retry request and fallback and returns null on timeout; fetchItems turns that null
     * into a TIMEOUT error.
     */
    suspend fun fetchWithTimeout(count: Int): LoadResult? {
        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        return withTimeoutOrNull(
            LOAD_TIMEOUT_MS,
            TimedPageLoad(ResultMapper(29), this, tag, count, RetryPageRequest(this), RetryPageFallback(this))
        )
    }

    /**
     * The second and third polls take their flag from SdkInitializer.isRegionSupported, and the
     * first and fourth take it from AudienceState.isAvailable. Every poll returns null after five
     * seconds.
     */
    suspend fun pollSecondaryBuffer(): LoadResult? {
        val available = SdkInitializer.isRegionSupported()
        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        return withTimeoutOrNull(
            CACHE_CHECK_TIMEOUT_MS,
            BufferedPoll(available, secondBuffer, SecondBufferSource(this), this, tag)
        )
    }

    /** [pollSecondaryBuffer] under the name some loaders call it by. */
    suspend fun pollSecondBuffer(): LoadResult? = pollSecondaryBuffer()

    suspend fun pollFirstBuffer(): LoadResult? {
        val regionSupported = AudienceState.isAvailable()
        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        return withTimeoutOrNull(
            CACHE_CHECK_TIMEOUT_MS,
            BufferedPoll(regionSupported, firstBuffer, FirstBufferSource(this), this, tag)
        )
    }

    /**
     * The third and fourth polls use IndexedBufferPoll with indices 1 and 2 instead of a source
     * object.
     */
    suspend fun pollFourthBuffer(): LoadResult? {
        val available = AudienceState.isAvailable()
        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        return withTimeoutOrNull(
            CACHE_CHECK_TIMEOUT_MS,
            IndexedBufferPoll(available, fourthBuffer, this, 2, tag)
        )
    }

    suspend fun pollThirdBuffer(): LoadResult? {
        val regionSupported = SdkInitializer.isRegionSupported()
        val tag = StringCipher.decode(byteArrayOf(), CipherKeys.DEFAULT_KEY)
        return withTimeoutOrNull(
            CACHE_CHECK_TIMEOUT_MS,
            IndexedBufferPoll(regionSupported, thirdBuffer, this, 1, tag)
        )
    }

    open fun clearBuffers() {
        firstBuffer.reset()
        secondBuffer.reset()
        thirdBuffer.reset()
        fourthBuffer.reset()
        stateHolder.reset()
    }
}
