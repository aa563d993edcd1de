package com.zaldavik.drama

import kotlinx.coroutines.launch

/** The bodies of [ClickListener4]'s kinds that run suspending work. */
object ClickListener4Actions {
    /**
     * Player B's unlock ad was shown for [record] (ClickListener4 kind 10), like player A's (ShortPlayCallback): the
     * unlock is reported and the drama's stored row (under ShortPlayUtils.buildPrefixedName) dropped so that it is
     * fetched anew.
     */
    @JvmStatic
    fun premiumUnlockShown(record: ParcelableRecord2) {
        AnalyticsEvents.reportAchievementUnlocked()
        CrashLogHelper.getAppScope().launch {
            AppContextProvider.getRepository().deleteByKey(ShortPlayUtils.buildPrefixedName(record))
        }
    }
}
