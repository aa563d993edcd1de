package com.zaldavik.drama

/** A plugin of the HTTP client copy, as [CallbackRegistry2.register] takes it: its configuration is kept under [key]. */
interface Installable2 {
    val key: AttributeKey<*>

    /** The plugin made from its configuration blocks [config] (ActionDispatcher3 kind 27). */
    fun install(config: Function1<*, *>?): Any

    /** Installs [plugin] into the client [pipeline]. */
    fun attach(pipeline: ConfigHolder6, plugin: Any)
}

/** The same plugin type as the first commit's other files name it (ActionDispatcher3 kind 27 casts CallbackRegistry2's [Installable2] to it). */
typealias Installable = Installable2
