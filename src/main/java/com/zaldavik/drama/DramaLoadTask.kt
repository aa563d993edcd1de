package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class DramaLoadTask(
    private val activity: DepstuffActivity,
    private val items: List<Any?>) : suspend (CoroutineScope) -> Unit {

    /** The block loadCachedPlay runs on the main thread; [completion] is the unused continuation slot of the call site. */
    constructor(activity: DepstuffActivity, items: List<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(activity, items)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        ReflectionUtils.showRecommendDialog(activity, items)
    }
}
