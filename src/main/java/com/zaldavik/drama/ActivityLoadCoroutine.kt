package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

internal suspend fun runActivityLoad(activity: VirtiativActivity) {
    val recommendList = DramaCacheManager.loadTopDramas()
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
        withContext(Dispatchers.Main) {
            RecommendDialogCoroutine(activity, recommendList).run()
        }
    }
}
