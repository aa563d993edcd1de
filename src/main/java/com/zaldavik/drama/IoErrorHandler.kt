package com.zaldavik.drama

import java.io.IOException

/** Told of an I/O failure that a sink hides from its writer. */
fun interface IoErrorHandler {
    fun invoke(e: IOException)
}
