package com.zaldavik.drama

/**
 * A namespaced part of a settings file ([EventWrapper] over the config that holds it), turned by
 * [factory] into the store its callers use once, on first read: PropertyHolder's long stores
 * ([SourceAdapter], [BaseConfig.Companion.entry]) and int stores ([PanelInfo], FilterPredicate2 kind 3).
 */
class ObjectPreference(@JvmField val key: String, private val factory: (Any?) -> Any?) {
    @Volatile
    private var value: Any? = null

    fun getValue(thisRef: BaseConfig): Any? =
        value ?: synchronized(this) { value ?: factory(EventWrapper(key, thisRef)).also { value = it } }
}

/** A namespaced long store ([SourceAdapter]) of a settings file. */
fun BaseConfig.Companion.entry(key: String): ObjectPreference = ObjectPreference(key, ActionDispatcher(24))

/** A namespaced part of a settings file, as the raw store. */
fun BaseConfig.Companion.mutableEntry(key: String): ObjectPreference = ObjectPreference(key) { it }

/** The day-counter stores of PropertyHolder under the names the frequency checks read: the last-check times and the counts. */
val PropertyHolder.primaryPanel: SourceAdapter get() = getPrimaryPanel()

val PropertyHolder.headerPanel: PanelInfo get() = getHeaderPanel()
