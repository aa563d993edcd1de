package com.zaldavik.drama

import android.app.Application

suspend fun adLoadCoroutine(
    context: Application,
    path: String,
    slot: Int,
    referer: String,
    resume: Callback3,
) {
    SdkReadyWaiter.awaitReady()
    val result = UrlValidator.bannerTracker(context, path, slot, referer)
    resume.invoke(
        result,
    )
}
