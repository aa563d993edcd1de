/*
 * Loads a value through the page loader as a staged flow and returns what the collector stored, or
 * a wrapped empty error when startup tracking is off.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ProbeBlock(private val loader: PageLoader) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {

        // With tracking off, no flow is built and no fetch runs.
        if (!StartupTracker.isEnabled) {
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
            loader.primary
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
            return WrappedValue(ErrorInfo2.EMPTY)
        }

        // Holder the collector fills with the loaded value
        val result = Ref.ObjectRef<Any?>()
        val source = flow(FetchAndEmitFlow(loader))
        // The fetch flow is wrapped by IndexedFlow and then ScopedFlowTransform, which also gets
        // the caller's scope.
        val staged = ScopedFlowTransform(IndexedFlow(source, 5), loader, scope, 3)
        // Upstream stages run on the IO dispatcher; upstream exceptions go to LoadErrorHandler
        // instead of propagating, and ResultCollector writes emissions into the holder.
        staged.flowOn(Dispatchers.IO)
            .catch(LoadErrorHandler(loader, null))
            .collect(ResultCollector(result))

        // Stays null unless something stored a value before the flow completed.
        return result.element
    }
}
