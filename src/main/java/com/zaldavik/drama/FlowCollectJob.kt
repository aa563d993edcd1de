/*
 * Hands each value of SdkInitializer.initializedFlow to EventCollector.LANGUAGE_MODE, suspending
 * run while it collects.
 */
package com.zaldavik.drama

internal class FlowCollectJob {
    suspend fun run() {
        SdkInitializer.initializedFlow.collect(EventCollector.LANGUAGE_MODE)
    }
}
