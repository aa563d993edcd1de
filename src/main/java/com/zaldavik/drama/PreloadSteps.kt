package com.zaldavik.drama

// The two steps of [preloadCoroutine]: the search landing hands over a drama with a bonus offer ([SettingsRecord]),
// shows the bonus dialog and meanwhile prepares the drama, whose player the claim opens (BonusClaimListener).
// Judgment call (the tree holds no store of offers and no reload of a summary): the offer is kept under the drama's
// id in the app's preferences, as the app keeps its other per-drama flags, and the drama's lists are prefetched.

/** Keeps [settings], the bonus offer of this drama, under the drama's id in the app's preferences (as JSON). */
internal fun DramaSummary.saveSettings(settings: SettingsRecord) {
    AppUtils2.loadConfig().putValue(
        GsonProvider.GSON.toJson(settings),
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + sourceId
    )
}

/** Prefetches what the player of this drama shows around it (its category, tag and recommended dramas). */
internal fun DramaSummary.reload() = DramaCacheManager.refreshCache(this, false)
