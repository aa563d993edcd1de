package com.zaldavik.drama

/**
 * The value function of a settings delegate ([DefaultConfig]'s NamedCallback): the value [produce] makes of the
 * delegate's namespaced store, with the [migrations] the store is kept with.
 */
class PlaybackAction(private val produce: (Any?) -> Any?, @JvmField val migrations: List<Any?>) : (Any?) -> Any? {
    override fun invoke(store: Any?): Any? = produce(store)
}
