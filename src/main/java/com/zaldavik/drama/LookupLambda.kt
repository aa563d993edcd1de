/*
 * Returns the cached drama info of the repository's first match for the query, or null if nothing
 * matches.
 */
package com.zaldavik.drama

internal class LookupLambda(private val query: String) {
    suspend operator fun invoke(): Any? {
        val p = AppContextProvider.getRepository()
        return p.findFirst(query)?.getCachedDramaInfo()
    }
}
