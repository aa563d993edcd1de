// Kind 27 of ActionDispatcher3 and its old else branch, moved here unchanged from ActionDispatcher3.invoke's when,
// out of the build (kinds 1, 5, 14, 18 and 25 are back in ActionDispatcher3).
package com.zaldavik.drama

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

private fun ActionDispatcher3.unreachedBodies(p1: Any?): Any? {
        return when (arity) {
            27 -> {
                val pipeline = p1 as ConfigHolder6
                val key = PluginKeyHolder.key
                val defaultPool = SystemInfoSupplier(16)
                val container = pipeline.attributes.getOrCreate(key, defaultPool) as AttributeStore
                val installable = owner as Installable
                val config = pipeline.registry.factories[installable.key]
                val plugin = installable.install(config as Function1<*, *>?)
                installable.attach(pipeline, plugin)
                container.put(installable.key, plugin)
                Unit
            }
            else -> null
        }
}

// Kind 27 (built only by CallbackRegistry2, which nothing uses) installs a plugin of the HTTP client copy, and the
// old else branch (no caller builds another kind) cancels the client engine's job: both library internals.
private fun ActionDispatcher3.unreachedEngineBodies(p1: Any?): Any? {
        return when (arity) {
            else -> {
                val error = p1 as Throwable?
                val log = RequestLifecyclePlugin.LOGGER
                val closeable = owner as CompletableJob
                if (error != null) {
                    log.warn("Cancelling request because engine Job failed with error: " + error)
                    closeable.cancel("Engine failed", error)
                } else {
                    log.warn("Cancelling request because engine Job completed")
                    (closeable as CompletableJob).complete()
                }
                Unit
            }
        }
}
