package com.zaldavik.drama

/**
 * Turns the bytes an image model holds into the data the decoders read ([SdkHelper]: a
 * ByteBuffer); the byte-array loader ([MultiTypeModelLoader] kind 0, [FileDataFetcher] mode 1)
 * hands its model's bytes through it.
 */
interface ByteArrayConverter {
    fun wrapBytes(bs: ByteArray): Any

    /** The class of what [wrapBytes] gives. */
    fun getBufferType(): Class<*>
}
