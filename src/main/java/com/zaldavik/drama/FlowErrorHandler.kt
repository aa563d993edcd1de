/*
 * Turns an upstream failure into a WrappedValue that is emitted downstream, so the flow's
 * collector receives an error result instead of the exception. FlowErrorHandler is a function
 * object used as a catch step. Its invoke passes the collector to flowErrorHandler, along with the
 * stored errorType and repository. Only errorType and the throwable decide what is emitted.
 */
package com.zaldavik.drama

import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WrappedValue>.flowErrorHandler(
            error: Throwable,
            errorType: Int,
            viewModel: FeedRepository
        ) {
            // This branch reads one repository property per errorType and keeps no result; the
            // emitted value is chosen separately below.
            when (errorType) {
                0 -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageIndex
                }
                1 -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageCount
                }
                else -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageSize
                }
            }
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            Objects.toString(error)
            // Types 0 and 1 both give ErrorInfo2.GENERIC; any other value, such as 2 or -1, builds
            // the info from the throwable through fromThrowable.
            emit(
                WrappedValue(
                    when (errorType) {
                        0 -> {
                            ErrorInfo2.GENERIC
                        }
                        1 -> {
                            ErrorInfo2.GENERIC
                        }
                        else -> {
                            ErrorInfo2.fromThrowable(error)
                        }
                    }
                )
            )
        }

/** The catch step of a search flow: emits [flowErrorHandler]'s error of [errorType] for [source]. */
class FlowErrorHandler<T>(
    private val key: String,
    private val source: FeedRepository,
    private val completion: Any?,
    private val errorType: Int,
) : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        // Callers must collect WrappedValue, because type erasure means this cast cannot check T.
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<WrappedValue>).flowErrorHandler(error, errorType, source)
    }
}
