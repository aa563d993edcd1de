package com.zaldavik.drama

class EmptyPayload protected constructor() {
    companion object {
        /** The body of a request that sends none ([JobHolder.payload] before one is set). */
        @JvmField
        val EMPTY = EmptyPayload()
    }
}
