package com.zaldavik.drama

/** A plugin of the HTTP client copy, as [CallbackRegistry2.register] takes it: its configuration is kept under [key]. */
interface Installable2 {
    val key: Any?
}
