package com.zaldavik.drama

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The ad-quality core AdSdkManager starts: its [config], the modules registered by key, and the context it was started with. */
class SdkCore(@JvmField val config: SdkConfig) {
    @JvmField
    val registry = Registry()

    @JvmField
    var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    /** The modules by key (AdSdkManager registers its adapter under 1). */
    class Registry {
        @JvmField
        val modules = ConcurrentHashMap<Int, Any>()
    }
}

/**
 * The adapter module AdSdkManager registers, made from its (hidden) spec. The first commit names it ModuleFactory,
 * the name of the layout-model provider table too; it keeps the spec it is made from.
 */
class AdQualityModule(@JvmField val spec: String?) {
    companion object {
        @JvmStatic
        fun create(spec: String?): AdQualityModule = AdQualityModule(spec)
    }
}
