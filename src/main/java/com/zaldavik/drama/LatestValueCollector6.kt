/*
 * Writes each emitted item into the shared ref, which ends up holding the latest value collected.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class LatestValueCollector6(
    private val holder: Ref.ObjectRef<Any?>,
) : FlowCollector<ContentItem?> {
    override suspend fun emit(value: ContentItem?) {
        holder.element = value
    }
}
