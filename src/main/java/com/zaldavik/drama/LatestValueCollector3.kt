/*
 * Flow collector that writes each emitted value into a shared ObjectRef, so the ref ends up
 * holding the last value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LatestValueCollector3<T>(
    private val target: Ref.ObjectRef<T?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        target.element = value
    }
}
