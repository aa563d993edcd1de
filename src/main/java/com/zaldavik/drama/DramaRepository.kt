package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import j.drama.play.jowosdk.sdk.JOWOSdk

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

        val section = result.data

        // first-run 判断：section 存在且 enabled=true => 首次加载
        val isFirstRunResult = section != null && section.enabled

        // 先推进 startValue
        cacheState.startValue++

        val sections = section?.sections
        val filtered: MutableList<DramaRecord> = if (section != null && sections != null) {
            val builtDramas = sections.map { cs ->
                RecordBuilder.buildAdRecord(cs, null)
            }
            excludeKnown(StateHolder.filterEnabled(builtDramas)).toMutableList()
        } else {
            ArrayList()
        }

        val repo = AppContextProvider.getRepository()
        DramaJsonHelper.runOnIoDispatcher(repo, filtered)

        val finalResult = fetchWithTimeout(filtered)

        return if (finalResult != null && finalResult.isNotEmpty()) {
            TaggedValue2(finalResult, isFirstRunResult)
        } else {
            TaggedValue2(ArrayList(), false)
        }
    }

    override fun clearBuffers() {
        super.clearBuffers()
        cacheState.reset()
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
