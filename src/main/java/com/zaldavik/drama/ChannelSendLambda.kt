/*
 * Sends one item to CacheManager's request channel, suspending until it is accepted.
 */
package com.zaldavik.drama

class ChannelSendLambda(val item: EmptyBase) {
    suspend fun run() {
        CacheManager.requests.send(item)
    }
}
