/*
 * Queries the repository with the summary's sourceId and returns its nullable Boolean.
 */
package com.zaldavik.drama

class ResourceLoadLambda(private val source: DramaSummary) {
    suspend fun run(): Boolean? {
        return AppContextProvider.getRepository().queryByKey(source.sourceId)
    }
}
