/*
 * Runs a single repository fetch through a one-item flow on the IO dispatcher and returns what the
 * collector last received.
 */
package com.zaldavik.drama

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Returns an empty result when startup tracking is disabled, otherwise the value collected from the fetch flow */
internal class TimedFetchBlock(
    private val repository: DramaRepository
) {
    suspend fun run(): Any? {
        if (!StartupTracker.isEnabled) {
            return TaggedValue2(ArrayList<Any>(), false)
        }

        // Receives either the fetch result or the wrapped error from the collector.
        val resultHolder = Ref.ObjectRef<Any?>()

        val flow = flow { emit(Unit) }

        flow
            .map { repository.pendingFetch() }
            .flowOn(Dispatchers.IO)
            .catch { error -> emit(WrappedValue(ErrorInfo2.fromThrowable(error))) }
            .collect { result -> resultHolder.element = result }

        return resultHolder.element
    }
}
