/*
 * Runs a ShortPlay item's playUrlRequest on the IO dispatcher and suspends the caller until that
 * call returns.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程 Lambda：在 IO 调度器上执行短剧任务。
 */
class ShortPlayPreloadLambda(private val play: ShortPlay) {
    /**
     * 协程 Lambda 执行入口。
     *
     * 中文说明：在协程上下文中执行挂起逻辑并返回结果。
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            play.playUrlRequest()
        }
    }
}
