package com.zaldavik.drama

/** How work for the registered activities is handed on ([ActivityRunner.dispatcher]); one way: the default. */
enum class Handler2 {
    DEFAULT;

    companion object {
        @JvmField
        val defaultHandler = DEFAULT
    }
}
