package com.zaldavik.drama

/** A timeout that hands every call to [delegate]; the delegate can be swapped (DeflaterSink detaches it on close). */
class ForwardingTimeout(@JvmField var delegate: DefaultCodec) : DefaultCodec() {
    override fun withLimit(value: Long): DefaultCodec = delegate.withLimit(value)

    override fun timeoutNanos(): Long = delegate.timeoutNanos()

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun withDeadline(value: Long): DefaultCodec = delegate.withDeadline(value)

    override fun clearTimeout(): DefaultCodec = delegate.clearTimeout()

    override fun clearDeadline(): DefaultCodec = delegate.clearDeadline()

    override fun checkLimit() = delegate.checkLimit()
}
