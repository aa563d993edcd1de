/*
 * Reacts to a flow failure by checking the shared element reference. Only when it holds a
 * WrappedValue whose value is ErrorInfo2.LOAD_FAILED does it read the source's pageIndex. The js
 * and cause arguments are not used.
 */
package com.zaldavik.drama

class CatchFlowLambda(private val elementRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val key: String, private val source: FeedRepository) {
    suspend fun invoke(js: Any?, cause: Throwable?) {
        val element = elementRef.element
        if (element is WrappedValue) {
            if ((element as WrappedValue?)?.value == ErrorInfo2.LOAD_FAILED) {

                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val ld = source.pageIndex
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            }
        }
    }
}
