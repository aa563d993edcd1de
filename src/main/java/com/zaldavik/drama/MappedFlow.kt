package com.zaldavik.drama

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the downstream collector in a ShortPlayCollector, together with the
 * counter, view model, buffer and items, and collects the source through it.
 */
class MappedFlow(
    val source: Flow<Any?>,
    val counter: Ref.IntRef,
    val transform: ContentViewModel,
    val buffer: ArrayList<*>,
    val items: List<*>
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ShortPlayCollector(collector, counter, transform, buffer as ArrayList<Any>, items as List<Long>) as FlowCollector<Any?>)
    }
}
