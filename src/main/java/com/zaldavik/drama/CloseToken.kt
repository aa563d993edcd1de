package com.zaldavik.drama

/** Why a [BufferChannel] was closed; each reader gets the cause through [wrapCause]. */
class CloseToken(@JvmField val cause: Throwable?) {
    fun wrapCause(mapper: CauseMapper): Throwable? = cause?.let { mapper.map(it) }
}
