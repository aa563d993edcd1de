package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.view.View
import java.io.File
import kotlin.coroutines.Continuation

// What Default's library roles (its plugin role is the tree's Installable2: key, install, attach) (device id, loader registry, HttpSend plugin, focus listeners, file operations) name
// and no file declares. The loader registry's request and registry are other classes of the tree under the names
// LoadRequest and LoaderRegistry (Glide's), so they are SdkLoadRequest and SdkLoaderRegistry here.

/** A hook that installs a handler into a client's pipelines. */
interface HookInstaller {
    fun intercept(p: ConfigHolder6, lambda: Any)
}

/** Deletes and renames files (Default's deleteRecursively, deleteFile, renameFile). */
interface FileOperations

/** Where the device id is kept on disk; no file is set. */
class DeviceIdStorage {
    @JvmField var file: Any? = null

    companion object {
        private val instance = DeviceIdStorage()

        @JvmStatic
        fun getInstance(): DeviceIdStorage = instance
    }
}

/** A load an SDK asks for: its key ([qhl]) and its start ([ajl]). */
interface SdkLoadRequest {
    fun qhl(): Any

    fun ajl(): Any?
}

/** The loaders of the loads asked for, by the load's key. */
object SdkLoaderRegistry {
    @JvmField val loaders = HashMap<Any, KeyedLoader>()
}

/** The loader of one load: the listeners told when it is done. */
class KeyedLoader(@JvmField val context: Context, @JvmField val request: SdkLoadRequest) {
    @JvmField val listeners = ArrayList<LoadListener>()

    fun addListener(listener: LoadListener) {
        listeners.add(listener)
    }
}

/** The scheduler of pending loads, once one is set. */
object PendingTaskHolder {
    @JvmField var scheduler: Any? = null
}

/** Runs the pending loads when asked. */
open class DefaultTaskScheduler {
    open fun schedule() {
    }
}

/** The HttpSend plugin: the interceptors of a call's sending. */
class PluginE {
    @JvmField val interceptors = ArrayList<Any>()

    companion object {
        @JvmField val httpSendPlugin = AttributeKey<PluginE>("HttpSend", TypeInfo(PluginE::class, null))

        @JvmField val plugin: Any = httpSendPlugin
    }
}

/** A client's pipeline of named phases. */
class ClientPipeline(vararg phases: PhaseName) : Pipeline<Any, Any>(*phases) {
    override fun shouldSkipInterceptors(): Boolean = false
}

/** Runs a receive handler ([block]: a suspending function of the pipeline and its subject) in its phase. */
class ReceiveInterceptor(
    @JvmField val block: Any,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?, Any?) -> Unit)(context, subject)
    }
}

/** An interceptor a plugin adds for [client]: kind 2 runs a send handler ([handler]), kind 1 stands for the installed plugin. */
class PluginInterceptor(
    @JvmField val handler: Any,
    @JvmField val client: ConfigHolder6,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
        if (kind == 2) {
            @Suppress("UNCHECKED_CAST")
            (handler as suspend (Any?, Any?) -> Unit)(context, subject)
        }
    }
}

/** The views of an activity. */
object ViewHelper {
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
