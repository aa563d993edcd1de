/*
 * Returns the repository's first DramaSummary for a key, or null.
 */
package com.zaldavik.drama

internal suspend fun fetchAction(key: String): DramaSummary? {
    return AppContextProvider.getRepository().findFirst(key)
}
