/*
 * Writes each emitted ContentItem into a shared ref, overwriting the previous one, so the last
 * emission remains after collection.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector5(
    private val resultRef: Ref.ObjectRef<Any?>,
) : FlowCollector<ContentItem> {
    override suspend fun emit(value: ContentItem) {
        resultRef.element = value
    }
}
