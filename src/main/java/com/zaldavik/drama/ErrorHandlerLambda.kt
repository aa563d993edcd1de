/*
 * Acts as a flow error handler that ignores the throwable it is given and inspects the failure
 * captured in errorRef. It goes further only when that failure unwraps to ErrorInfo2.REPORTED. It
 * then reads pageIndex through an ErrorFlowOwner cast of the repository.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ErrorHandlerLambda(
    private val errorRef: Ref.ObjectRef<*>,
    private val repository: StateHolder
) : suspend (FlowCollector<LoadResult>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LoadResult>, e: Throwable?) {
        val element = errorRef.element
        // Only a stored failure of kind REPORTED is looked at further.
        if (element is WrappedValue) {
            if (ListUnwrapper.extractResult(element) == ErrorInfo2.REPORTED) {
                StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                (repository as ErrorFlowOwner).pageIndex
                StringCipher.pass(byteArrayOf(), CipherKey.bytes)
            }
        }
    }
}
