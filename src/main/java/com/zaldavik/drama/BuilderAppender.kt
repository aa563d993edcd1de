package com.zaldavik.drama

/** StringBuilder helper of the permission checks' messages. */
object BuilderAppender {
    /** Appends [a], [b], [c] and [d] to [builder]. */
    @JvmStatic
    fun appendFour(builder: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
