package com.zaldavik.drama

/**
 * Client plugins' bodies, run on the plugin's builder when a client installs the plugin; [kind] 0 is
 * RequestLifecyclePlugin's, which the app never installs: it adds nothing.
 */
class PluginInstallers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
