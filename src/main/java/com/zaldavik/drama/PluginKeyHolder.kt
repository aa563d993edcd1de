package com.zaldavik.drama

/** The key of the HTTP client copy's attributes under which its installed plugins are kept (ActionDispatcher3 kind 27). */
object PluginKeyHolder {
    @JvmField
    val key = AttributeKey<Attributes>("ApplicationPluginRegistry", TypeInfo(Attributes::class, null))
}
