package com.zaldavik.drama

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation

// What StringDecoder's library-copy roles (the billing auto-logging, the on-device model check, the client hook's
// install) name and no file declares.

/** The purchases-updated listener connectBilling hands the billing client (a proxy): it answers every call with null. */
class Provider2(@JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? = null
}

/** The on-device event model StringDecoder.hasPrediction asks; no model is loaded, so it predicts nothing. */
object ModelPredictor {
    @JvmStatic
    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = null
}

/** The client phases StringDecoder's install hooks into: the request's render phase and the response's receive phase. */
object ClientPhases {
    @JvmField
    val anchorPhase = PhaseName("Render")

    @JvmField
    val responsePhase = PhaseKeys.receivePhase
}

/** Runs a response handler ([block]: a suspending function of four values) in its phase: the pipeline and its subject. */
class ResponseInterceptor(
    @JvmField val block: Any,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?, Any?, Any?, Any?) -> Unit)(context, subject, null, null)
    }
}
