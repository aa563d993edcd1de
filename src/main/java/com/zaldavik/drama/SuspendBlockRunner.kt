package com.zaldavik.drama

class SuspendBlockRunner(
    private val block: suspend () -> Unit
) {

    suspend fun run() {
        block()
    }
}
