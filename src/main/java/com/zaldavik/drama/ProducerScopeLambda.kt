/*
 * Hands the first buffer's start value to handleEvent, together with an ItemEvent wrapping it and
 * the producer scope.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun BaseSyncRepository.produceFirstBuffer(scope: ProducerScope<Any?>) {
    val firstBuffer = this.firstBuffer
    val itemEvent = ItemEvent(this, firstBuffer.startValue, scope)
    handleEvent(firstBuffer.startValue, itemEvent)
}
