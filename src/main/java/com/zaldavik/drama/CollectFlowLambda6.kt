package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

/**
 * Returns a disabled marker when startup tracking is off and null when there is no locale value;
 * otherwise collects the feed for [position] on the IO dispatcher and returns the last value collected.
 */
internal suspend fun CoroutineScope.collectFlow(position: Int, loader: FeedLoader): Any? {
    if (!StartupTracker.isEnabled) {
        return WrappedValue(ErrorInfo2.DISABLED)
    }
    if (loader.localeLazy.value.isEmpty()) {
        return null
    }
    // An empty title is filled from the default one when the language check passes.
    if (loader.titleFlow.value.isEmpty() && CurrentUserId.isCurrentLanguage(loader.flagLazy.value)) {
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        loader.titleFlow.value = loader.defaultTitleLazy.value
    }
    val result = Ref.ObjectRef<Any?>()
    val source = flow { emitFetchedValue(position, loader) }
    val transformed = ScopedFlowTransform(IndexedFlow(source, 3), loader, this, 1)
    transformed
        .flowOn(Dispatchers.IO)
        .catch { FlowMapper(0, loader).map(this, it) }
        .collect(ResultCollector(result))
    return result.element
}
