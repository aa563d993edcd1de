/*
 * Calls syncKeys(true) on Mapper, then syncKeys(false) as well if any activity is currently
 * started.
 */
package com.zaldavik.drama

internal fun startAdsStartup() {
    val logger = Mapper
    logger.syncKeys(true)
    if (ActivityLifecycleTracker2.startedActivityCount.get() > 0) {
        logger.syncKeys(false)
    }
}
