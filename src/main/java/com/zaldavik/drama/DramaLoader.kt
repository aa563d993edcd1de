package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

class DramaLoader(private val repository: StateHolder) {

    /**
     * Collects the repository flow on the IO dispatcher and returns the last collected value,
     * or a [ErrorInfo2.DISABLED] failure when tracking is turned off.
     */
    suspend fun loadDramas(scope: CoroutineScope): Any? {
        if (!StartupTracker.isEnabled) {
            StringCipher.pass(byteArrayOf(), CipherKey.bytes)
            repository.primary
            StringCipher.pass(byteArrayOf(), CipherKey.bytes)
            return WrappedValue(ErrorInfo2.DISABLED)
        }

        val result = Ref.ObjectRef<Any?>()
        val source = flow(SourceLambda(2, null))
        ScopedFlowTransform(IndexedFlow(source, 0), repository, scope, 0)
            .flowOn(Dispatchers.IO)
            .catch(FlowCollectorLambda(3, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(ResultCollector(result))
        return result.element
    }
}
