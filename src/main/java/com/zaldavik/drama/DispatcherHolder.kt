package com.zaldavik.drama

/** Names the content repositories that share one load dispatcher; the name tags their logs. */
class DispatcherHolder(@JvmField val name: String) {
    companion object {
        /** The one the drama repositories use. */
        @JvmField
        val dispatcher = DispatcherHolder(DispatcherHolder::class.java.simpleName)
    }
}
