package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * ScenratioActivity's back press (BackNavigationHelper): loads the recommended dramas and shows them in the recommend
 * dialog ([ShowRecommendDialogCoroutine]); with none to show the page closes, as DepstuffActivity's loadCachedPlay
 * does. [completion] is the unused continuation slot of the Java call site.
 */
class CachedPlayPreloadCoroutine2(
    private val activity: ScenratioActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recommended = DramaCacheManager.loadTopDramas()
        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )
        if (recommended.isEmpty()) {
            activity.finish()
            return
        }
        withContext(Dispatchers.Main) {
            ShowRecommendDialogCoroutine(activity, recommended)()
        }
    }
}
