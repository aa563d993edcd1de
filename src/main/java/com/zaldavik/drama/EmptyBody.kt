package com.zaldavik.drama

/** A request without content: nothing is written and its length is 0. */
object EmptyBody : AbstractResponseBody() {
    override val contentLength: Long?
        get() = 0L
}
