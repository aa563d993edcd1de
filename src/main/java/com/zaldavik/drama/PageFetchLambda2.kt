/*
 * Deletes the repository entry keyed by buildPrefixedName of the held page record.
 */
package com.zaldavik.drama

@Suppress("unused")
class PageFetchLambda2(
    private val pageHolder: ParcelableRecord2,
) {
    suspend fun run() {
        val repo = AppContextProvider.getRepository()
        repo.deleteByKey(DramaJsonHelper.buildPrefixedName(pageHolder))
    }
}
