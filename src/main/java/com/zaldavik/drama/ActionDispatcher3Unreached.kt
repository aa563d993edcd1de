// Bodies of ActionDispatcher3 that no file of the tree reaches (no caller makes an ActionDispatcher3 of these
// kinds) and whose owners no file declares (PageNavigator, PlListAdapter, ResetView, Empty) or are a library's
// internals (Moloco's http client): moved here unchanged from ActionDispatcher3.invoke's when, out of the build.
package com.zaldavik.drama

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit

private fun ActionDispatcher3.unreachedBodies(p1: Any?): Any? {
        return when (arity) {
            1 -> {
                val error = p1 as Throwable?
                if (error != null) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    error.message
                }
                (owner as PageNavigator).godNew = null
                Unit
            }
            5 -> {
                val error = p1 as Throwable?
                (owner as PlListAdapter).plList = null
                Unit
            }
            14 -> {
                val body = p1 as HeaderContainer?
                (owner as com.moloco.sdk.internal.http.z2zz).invoke(body)
                Unit
            }
            18 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as ResetView
                parent.resetCall?.invoke(parent.pl, parent.crt, parent.ptd, parent.chg)
                Unit
            }
            25 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as Empty
                parent.controller?.invoke(parent.episode, parent.playing, parent.playMode, parent.playIndex)
                Unit
            }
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
