package com.zaldavik.drama

/** An entry of a [ComponentRegistry]: the [resolver] for data of [dataClass] (ComponentRegistry.findFactory). */
class FactoryBinding(@JvmField val dataClass: Class<*>, @JvmField val resolver: IndexResolver)
