package com.zaldavik.drama

private suspend fun BackgroundTaskLambda(config: AppConfig) {
    AppContextProvider.repository.deleteByKey(DramaJsonHelper.buildVidKey(config.cacheKey))
}
