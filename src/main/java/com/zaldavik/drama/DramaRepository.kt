package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 剧集仓库 — 继承 [BaseSyncRepository]，仅实现差异化逻辑：
 * 1. [fetchDramas] — 根据结果构建剧集列表（首次加载判断 + offset 推进）
 * 2. [handleEvent] / [onEvent] — 调用不同的 SDK 请求
 * 3. [clearBuffers] — 重置 OffsetHolder
 */
open class DramaRepository : BaseSyncRepository(false, DispatcherHolder.dispatcher) {

    /** 当前偏移状态 — 跨批次递增。 */
    val cacheState = OffsetHolder()

    final override fun handleEvent(i: Int, listener: ItemEvent) {
        PSSDK.requestPopularDrama(i, 15, listener)
    }

    final override fun onEvent(i: Int, callback: MultiCallback) {
        JOWOSdk.requestFeedListByBlockId(i, 15, 5, callback)
    }

    /**
     * 根据 [result] 构建剧集列表，并推进 offset。
     */
    suspend fun fetchDramas(result: ApiResult): TaggedValue2 {

        val section = result.data as SectionConfig?

        // first-run 判断：section 存在且 enabled=true => 首次加载
        val isFirstRunResult = section != null && section.enabled

        // 先推进 startValue
        cacheState.startValue++

        val sections = section?.sections
        val filtered: MutableList<DramaSummary> = if (section != null && sections != null) {
            val builtDramas = sections.map { cs ->
                AdWebBridge.buildAdRecord(cs as ParsedConfig, null)
            }
            excludeKnown(StateHolder.filterEnabled(ArrayList(builtDramas))).map { it as DramaSummary }.toMutableList()
        } else {
            ArrayList()
        }

        val repo = AppContextProvider.getRepository()
        DramaJsonHelper.runOnIoDispatcher(repo, filtered)

        val finalResult = fetchWithTimeout(filtered) as List<*>?

        return if (finalResult != null && finalResult.isNotEmpty()) {
            TaggedValue2(finalResult.toMutableList(), isFirstRunResult)
        } else {
            TaggedValue2(ArrayList(), false)
        }
    }

    override fun clearBuffers() {
        super.clearBuffers()
        cacheState.reset()
    }

    /** A preference-backed value of this repository. */
    fun <T> createEvent(defaultValue: T, key: String): PrefValue<T> = AppUtils2.createEvent(defaultValue, key)

    /** The failure of two loads, or null when one of them succeeded. */
    fun combineErrors(first: ErrorInfo2?, second: ErrorInfo2?): ErrorInfo2? = DeviceAdUtilsKt.concatPair(first, second)

    fun toJson(value: Any?): String = AppUtils2.toJson(value)

    fun currentTimestamp(): Long = System.currentTimeMillis()

    /** The stored dramas of these ids, in their order. */
    /**
     * The repository's next server page ([cacheState]'s page, 30 a page): the answer [FlowEmitLambda2]
     * requests, parsed and mapped into the page's dramas by [fetchDramas] (ModeFlowCollector's page mode).
     */
    suspend fun pendingFetch(): LoadResult? {
        val result = Ref.ObjectRef<Any?>()
        (IndexedFlow(flow<Any?> { FlowEmitLambda2(this@DramaRepository) }, 6) as Flow<Any?>)
            .collect(ModeFlowCollector(6, ResultCollector(result), this))
        return result.element as LoadResult?
    }

    suspend fun fetchByIds(ids: List<String>): MutableList<DramaSummary> =
        StateHolder.sortedCopyAsync(this, ids).map { it as DramaSummary }.toMutableList()

    companion object {
        const val INITIAL_OFFSET = 0

        suspend fun fetchDramas(repository: DramaRepository, result: ApiResult): TaggedValue2 = repository.fetchDramas(result)

        /** Marks the scene of this key as shown today. */
        fun recordLaunch(key: String) = StartupTracker.markShownToday(key)

        /** The stored drama of this key, or null. */
        suspend fun fetchSummary(key: String): DramaSummary? = AppContextProvider.getRepository().findFirst(key)

        /** The catalogue details of drama [vid] at episode [dramaNum] (0: the saved one), from the JOWO SDK. */
        suspend fun getDramaInfo(vid: Int, dramaNum: Int): Result<DramaInfo?> =
            suspendCancellableCoroutine { continuation ->
                JOWOSdk.requestDramaDetail(vid, dramaNum, Callback<DramaPlay> { result ->
                    val outcome = if (result.code == 0) {
                        Result.success<DramaInfo?>(result.data)
                    } else {
                        Result.failure(IllegalStateException(result.message))
                    }
                    if (continuation.isActive) continuation.resume(outcome)
                })
            }

        /** The catalogue details of the drama a player key names (the key ends in its vid). */
        suspend fun getDramaInfo(key: String): DramaInfo? {
            val vid = key.takeLastWhile { it.isDigit() }.toIntOrNull() ?: return null
            return getDramaInfo(vid, 0).getOrNull()
        }
    }
}
