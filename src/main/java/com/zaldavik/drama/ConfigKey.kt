package com.zaldavik.drama

/** The key of a request's engine setting among its configs ([JobHolder.putAttribute]). */
object ConfigKey

/** Key handed to the string decoders with the hidden config strings; a one-byte placeholder. */
val configKey = byteArrayOf(0)
