/*
 * Runs ConfigSyncer's loop with true and suspends until that call returns.
 */
package com.zaldavik.drama

class SdkInitTask {
    suspend fun run() {
        ConfigSyncer.runLoop(true)
    }
}
