package com.zaldavik.drama

/** Posts a scheduled notification: the candidate's loader builds its views and posts it for [scene]. */
object AdPresenter {
    /** Whether the notification was posted; [callback] hears of the post. */
    @JvmStatic
    suspend fun present(scene: CacheContext, candidate: AdCandidate, immediate: Boolean, callback: PresentCallback): Boolean =
        candidate.loader.present(scene, immediate, callback)
}
