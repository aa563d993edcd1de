package com.zaldavik.drama

/** The app's feature switch ([FeatureFlags.isEnabled]) under the name the list model reads. */
object AppFlags {
    @JvmStatic
    val enabled: Boolean
        get() = FeatureFlags.isEnabled()
}

/**
 * The stored dramas of one of the user's lists ([loadItemsCoroutine]): kind 2 is the list of followed dramas (their
 * collect flag, [DramaSummary.hidden], is set), the most recently watched first; any other kind gives every stored
 * drama.
 */
suspend fun fetchItems(kind: Int): List<DramaSummary> {
    val all = getRepository().getAllDramas()
    return if (kind == 2) all.filter { it.hidden }.sortedByDescending { it.seenAt } else all
}
