/*
 * Deletes the repository entry whose key is built from the config's cacheKey.
 */
package com.zaldavik.drama

suspend fun BackgroundTaskLambda(config: AppConfig) {
    AppContextProvider.repository.deleteByKey(DramaJsonHelper.buildVidKey(config.cacheKey))
}
