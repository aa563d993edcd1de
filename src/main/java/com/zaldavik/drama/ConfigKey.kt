package com.zaldavik.drama

/** Key handed to the string decoders with the hidden config strings; a one-byte placeholder. */
val configKey = byteArrayOf(0)
