/*
 * Applies a suspend function to a pipeline's subject and an input, and resumes the pipeline with
 * the result when that result is a non-null AbstractResponseBody.
 */
package com.zaldavik.drama

class SuspendTransformer(@JvmField val fn: suspend (Any?, Any?) -> Any?, @JvmField val type: Int) {
    suspend operator fun invoke(context: PipelineBase, input: Any?) {
        // Type 0 acts only when the input is an AbstractResponseBody, and any other type accepts
        // every input. A null result returns without resuming, while a non-null result of another
        // class throws on the cast.
        when (type) {
            0 -> if (input is AbstractResponseBody) {
                val r = fn(context.subject, input) as AbstractResponseBody? ?: return
                context.resume(r)
            }
            else -> {
                val r = fn(context.subject, input) as AbstractResponseBody? ?: return
                context.resume(r)
            }
        }
    }
}
