package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Brings a stored short-play drama (source 1) up to date before a list shows it (PageLoader.mergeItems,
 * BodyConverter.resolve as DramaRefresher): the short-play SDK is asked for the drama by its title and the
 * answer of the same id, in the current content language, is merged into the stored row (syncEntries keeps the
 * watch progress). Null when the SDK has no such drama, so the callers keep the stored one. [enabled] is set once a refresh stored fresh data;
 * until then the list screen (ResultObserver) re-reads the stored dramas (SyncJob).
 */
object Refresher {
    @JvmField
    @Volatile
    var enabled = false

    suspend fun refresh(drama: DramaSummary): DramaSummary? {
        val title = drama.getCachedShortPlay()?.title ?: drama.title
        if (title.isNullOrBlank()) return null
        val result = suspendCancellableCoroutine<PSSDK.FeedListLoadResult?> { continuation ->
            PSSDK.searchDrama(title, false, 1, 20, object : PSSDK.FeedListResultListener {
                override fun onFail(errorInfo: PSSDK.ErrorInfo) {
                    if (continuation.isActive) continuation.resume(null)
                }

                override fun onSuccess(result: PSSDK.FeedListLoadResult) {
                    if (continuation.isActive) continuation.resume(result)
                }
            })
        }
        val play = result?.dataList?.firstOrNull { it.id == drama.vid } ?: return null
        val fresh = DramaSummary(play)
        if (!CurrentUserId.isCurrentLanguage(fresh.language)) return null
        getRepository().syncEntries(listOf(fresh))
        enabled = true
        return ShortPlayItemFetcher.findByIdSuspend(fresh.sourceId) ?: fresh
    }
}

/** BodyConverter's name for [Refresher]. */
typealias DramaRefresher = Refresher
