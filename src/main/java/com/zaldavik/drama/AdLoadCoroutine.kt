/*
 * Waits for the shared gate to be ready, then loads a banner ad and hands its result to resume.
 */
package com.zaldavik.drama

import android.app.Application

suspend fun adLoadCoroutine(
    context: Application,
    path: String,
    slot: Int,
    referer: String,
    resume: Callback3,
) {
    CoroutineGate.instance.waitForReady()
    val result = SelectionService.bannerTracker.loadBannerAd(context, path, slot, referer)
    resume.invoke(
        result,
    )
}
