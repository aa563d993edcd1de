/*
 * Suspending wrapper that calls Mapper.syncKeys with true on each update.
 */
package com.zaldavik.drama

class FlagUpdateCoroutine {
    suspend fun update() {
        Mapper.syncKeys(true)
    }
}
