package com.zaldavik.drama

import kotlinx.coroutines.launch

object DramaSdkHelper {
    /** Loads the watched dramas of the current language into the continuation queue again ([ContinuationHelper.syncItems]). */
    fun reload() {
        CrashLogHelper.getAppScope().launch { ContinuationHelper.syncItems() }
    }
}
