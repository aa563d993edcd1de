/*
 * Loads the top dramas from the cache and then takes one of two paths: if none came back it shows
 * a native ad, otherwise it opens a recommendation dialog on the main thread. In both cases it
 * first reports an event with the activity's cached play, current index and ad rule helper. The
 * class wraps this work as a suspend lambda that takes a CoroutineScope, so it can be passed as a
 * coroutine launch block.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

internal suspend fun runActivityLoad(activity: VirtiativActivity) {
    val recommendList = DramaCacheManager.loadTopDramas()
    // An empty list falls back to a native ad built with a DetailActionHandler for index 0 and the
    // argument 4.
    if (recommendList.isEmpty()) {
        ProcessTraceHelper.reportEvent(
            StringCipher.decode(byteArrayOf(), CipherKeys.key),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper,
        )
        NativeAdManager.showAd(activity, ItemStyles.badgeStyle, DetailActionHandler(activity, 0), 4)
    } else {
        ProcessTraceHelper.reportEvent(
            StringCipher.decode(byteArrayOf(), CipherKeys.key),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper,
        )
        // The dialog touches the UI, so it is switched to Dispatchers.Main whatever dispatcher the
        // caller launched with.
        withContext(Dispatchers.Main) {
            RecommendDialogCoroutine(activity, recommendList).run()
        }
    }
}

/** The launch block that AppUtils2.handleBackPress (Java) builds: runs [runActivityLoad]; the completion is not kept. */
class ActivityLoadCoroutine(
    private val activity: VirtiativActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the body runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) = runActivityLoad(activity)
}
