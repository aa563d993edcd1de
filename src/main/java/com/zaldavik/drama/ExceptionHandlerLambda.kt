/*
 * Handles a flow error in a way chosen by a case index fixed at construction. invoke switches on
 * caseIndex: cases 0 to 6 each read the error's text or message, some after touching a logger,
 * reporter or failure holder instance. Every path ends by returning Unit. invokeRequest separately
 * checks a request's attributes for the exception key.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ExceptionHandlerLambda(val caseIndex: Int) {
    /** The form a plugin builder's hook handler takes it in (DispatchFunction2 case 13): arity and completion of a suspend lambda, then the kind. */
    constructor(arity: Int, completion: Continuation<Any?>?, caseIndex: Int) : this(caseIndex)

    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // An index outside 0 to 6 matches no branch, so the error is ignored and Unit is still
        // returned.
        when (caseIndex) {
            0 -> {
                Logger2.instance.attachToRootSpanByVars(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                error.toString()
            }
            1 -> {
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                error.toString()
            }
            2 -> {
                // Cases 2, 3 and 4 run identical bodies against ErrorReporter2.instance.
                ErrorReporter2.instance.apply {
                    StringDecoder.decode(byteArrayOf(), ByteConstantsG.key)
                    error.message
                }
            }
            3 -> {
                ErrorReporter2.instance.apply {
                    StringDecoder.decode(byteArrayOf(), ByteConstantsG.key)
                    error.message
                }
            }
            4 -> {
                ErrorReporter2.instance.apply {
                    StringDecoder.decode(byteArrayOf(), ByteConstantsG.key)
                    error.message
                }
            }
            5 -> {
                // Only this case writes the stack trace, which goes to standard error.
                error.printStackTrace()
                Logger2.DEFAULT
                StringDecoder.decode(byteArrayOf(), ByteConstantsP.key)
                error.message
            }
            6 -> {
                ReferrerFailures.instance
                StringDecoder.decode(byteArrayOf(), ByteConstantsF.key)
                StringDecoder.decode(byteArrayOf(), ByteConstantsF.key)
                error.message
            }
        }
        return Unit
    }

    // Fails when the request already carries an entry under the exception key.
    fun invokeRequest(state: JobHolder, body: AbstractResponseBody): Any? {
        // A missing key or a null entry both give null, and body is never read.
        return if (state.attributes[ExceptionKey.key] != null) throw ClassCastException() else null
    }
}
