package com.zaldavik.drama

internal fun startAdsStartup() {
    val logger = Mapper
    logger.syncKeys(true)
    if (ActivityLifecycleTracker2.activeCount.get() > 0) {
        logger.syncKeys(false)
    }
}
