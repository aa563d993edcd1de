package com.zaldavik.drama

/** Client plugins' config factories; [kind] 3 is RequestLifecyclePlugin's, a plugin without settings: Unit. */
class ConfigFactories(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
