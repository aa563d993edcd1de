package com.zaldavik.drama

// The parts of an image loader's context (ComponentContext) that no other file names.

/** The request options a ComponentContext applies by default. */
class RequestDefaults

/** Makes the component registry of a ComponentContext, once it is first asked for ([DiskCacheHolder.getValue]). */
fun interface RegistrySupplier {
    fun getValue(): Any?
}

/** Makes the targets a ComponentContext's requests load into. */
class TargetFactory

/** The options a ComponentContext was built with. */
class ContextOptions

/** Holds ComponentContext's default registry. */
class RegistryHolder {
    @JvmField
    var value: Any? = null
}
