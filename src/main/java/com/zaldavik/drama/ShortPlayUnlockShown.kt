package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.launch

/**
 * What player A's unlock ad runs once it is shown (NativeAdManager.attachToActivity's factory, built by
 * ShortPlayDetailListener.showAdIfNeed), like the other players' factories (ActivityCallbacks, MultiActionFunction2
 * case 20): the unlock is reported and the drama's stored record (under ShortPlayUtils.buildPlayKey) dropped so that
 * it is fetched anew.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ShortPlayCallback(shortPlay: ShortPlay, kind: Int): () -> Unit = {
    AnalyticsEvents.reportAchievementUnlocked()
    CrashLogHelper.getAppScope().launch {
        AppContextProvider.getRepository().deleteByKey(ShortPlayUtils.buildPlayKey(shortPlay))
    }
}
