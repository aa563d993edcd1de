/*
 * Runs as a suspend function with a coroutine scope. It reads ActivityTracker.pageType and
 * immediately resets it to OTHER, so each visit to the player page is handled once. It then counts
 * returns on the activity and, on the first return only, shows the floating-window permission
 * guide if the permission check fails.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class PlayerReturnCheck(private val activity: DamphauActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastPageType = ActivityTracker.pageType
        // The reset happens before the check, so a second run without a new player visit does
        // nothing.
        ActivityTracker.pageType = PageType.OTHER
        // 仅在从播放页返回时处理，第一次返回时检查权限并弹出引导
        if (lastPageType == PageType.PLAYER) {
            Logger2.logger.setThreadLocalForAll(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
            activity.backFromPlayerPageCount
            activity.backFromPlayerPageCount = activity.backFromPlayerPageCount + 1
            // Later returns still raise the count but never show the guide again.
            if (activity.backFromPlayerPageCount == 1) {
                if (!activity.hasPermissions(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))) {
                    activity.showFloatingWindowPermissionGuideDialog()
                }
            }
        }
    }
}
