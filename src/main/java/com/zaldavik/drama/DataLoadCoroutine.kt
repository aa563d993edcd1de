/*
 * Restores or clears the cached track list in a QueueRepository, then loads results only when some
 * access is available. Each load attempt has a ten-second timeout, and there is one fallback
 * attempt. The outcome, or a NO_ACCESS value, is handed to the callback.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun runDataLoad(db: QueueRepository, callback: ResultObserver) {
    // When shouldShowToday is true for the lazy key, storage is reset to an empty string and the
    // tracks are cleared. Otherwise the stored JSON is parsed as a list through the type token,
    // and a null result becomes an empty list.
    if (StartupTracker.shouldShowToday(db.lazyKey.value)) {
        // These values are computed but not used.
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        CurrentUserId.currentLanguage()
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        db.getStoredValue()
        db.storage.save("")
        db.cachedTracks = emptyList()
    } else {
        // These values are computed but not used.
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        CurrentUserId.currentLanguage()
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        db.getStoredValue()
        val type = StringListTypeToken4().type
        val restoreList = CollectionSorter.gson().fromJson<List<*>?>(db.getStoredValue(), type)
        db.cachedTracks = restoreList ?: emptyList()
    }
    if (AppContextProvider.hasAnyAccess()) {
        var primary: LoadResult? = withTimeoutOrNull(10000L) { parallelLoad(db) as LoadResult? }
        val maybeList = primary?.let { CacheEntry2.extractPayload(it) as List<*>? }
        // A retry through ParallelLoadCoroutine happens when the first load timed out, or when its
        // payload is null or empty. For example, a load that passes 10000 ms yields null and
        // triggers the retry.
        if (primary == null || maybeList == null || maybeList.isEmpty()) {
            primary = withTimeoutOrNull(10000L) { ParallelLoadCoroutine(db).invokeSuspend(this) as LoadResult? }
        }
        // primary can still be null here if the retry also timed out, so the callback must accept
        // null.
        callback.invoke(primary)
    } else {
        // Without access no load is attempted, and the callback gets a wrapped NO_ACCESS error.
        callback.invoke(WrappedValue(ErrorInfo2.NO_ACCESS))
    }
}
