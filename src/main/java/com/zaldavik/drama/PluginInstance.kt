package com.zaldavik.drama

import java.io.Closeable

/**
 * A plugin of the HTTP client as installed: its [key], its [config] and the [body] that sets up
 * its hooks. Closing it runs what the body registered with onClose.
 */
class PluginInstance(
    @JvmField val key: AttributeKey<*>,
    @JvmField val config: Any?,
    @JvmField val body: (Any?) -> Any?,
) : Closeable {
    @JvmField var onClose: () -> Unit = {}

    override fun close() {
        onClose()
    }
}
