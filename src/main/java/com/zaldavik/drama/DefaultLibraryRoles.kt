package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.UUID

// The roles of Default that copy library internals nothing in the app reaches: a device UUID made through renamed
// Facebook app-events internals (ctor(Context), getDeviceId), an obfuscated SDK loader registry (registerListener),
// the Ktor HttpSend plugin (getKey/configure/intercept/install2), the Facebook crash-shield focus listeners
// (registerFocusListener) and an okhttp-style FileSystem.SYSTEM (deleteRecursively/deleteFile/renameFile).
// Nothing in the tree constructs these roles or calls these members; they stand here, moved unchanged from
// Default, and this file stays on the exclusion list.
abstract class DefaultLibraryRoles(kind: Int) : Default(kind), com.zaldavik.drama.Installable, com.zaldavik.drama.HookInstaller, com.zaldavik.drama.FileOperations {

    /**
     * Resolves the device UUID once per process: a value persisted on disk wins,
     * otherwise it is derived from ANDROID_ID (or random) and written back.
     */
    constructor(context: Context) : this(0) {
        if (deviceUuid == null) {
            synchronized(Default::class.java) {
                if (deviceUuid == null) {
                    val storage = DeviceIdStorage.getInstance()
                    var androidId: String? = null
                    var stored: String? = null
                    try {
                        stored = com.facebook.appevents.z2zZ.Z522Z((storage.file as File).absolutePath)
                    } catch (e: Throwable) {
                    }
                    if (stored != null) {
                        deviceUuid = UUID.fromString(stored)
                    } else {
                        try {
                            androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        } catch (e: Throwable) {
                        }
                        try {
                            deviceUuid = if (androidId != null) UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8"))) else UUID.randomUUID()
                        } catch (e: Throwable) {
                        }
                        try {
                            val storage1 = DeviceIdStorage.getInstance()
                            val uuidText = deviceUuid!!.toString()
                            com.facebook.appevents.z2zZ.Z22(storage1.file as File, uuidText, false)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    fun registerListener(context: Context, request: LoadRequest?, listener: LoadListener) {
        synchronized(LoaderRegistry::class.java) {
            if (request != null) {
                val loaders = LoaderRegistry.loaders
                var loader = loaders.get(request.qhl()) as KeyedLoader?
                if (loader == null) {
                    loader = KeyedLoader(context, request)
                    loaders.put(request.qhl(), loader)
                    request.ajl()
                    request.qhl()
                }
                loader.addListener(listener)
                request.ajl()
                request.qhl()
            }
        }
        val scheduler = PendingTaskHolder.scheduler
        if (scheduler != null) {
            (scheduler as DefaultTaskScheduler).schedule()
        }
    }

    override fun getKey(): AttributeKey<*> {
       return PluginE.httpSendPlugin
    }

    override fun configure(responseCodeBlock: (PluginConfig.() -> kotlin.Unit)): PluginE {
        PluginConfig(8).apply(responseCodeBlock)
      return PluginE()
    }
    override fun intercept(p: ConfigHolder6, lambda: Any) {
        when (kind) {
            3 -> {
                val block = lambda as Function3<*, *, *, *>
                val phase = PhaseName("BeforeReceive")
                val pipeline = p.receivePipeline
                val anchor = PhaseKeys.receiveBefore
                // Register the phase right before the anchor phase on first use.
                if (!pipeline.hasPhase(phase)) {
                    val index = pipeline.findPhaseIndex(anchor)
                    if (index == -1) {
                        throw PhaseNotFoundException("Phase $anchor was not registered for this pipeline")
                    }
                    pipeline.phases.add(index, PhaseEntry(phase, BeforeRelation()))
                }
                p.receivePipeline.addInterceptor(phase, ReceiveInterceptor(block, null, 0))
            }
            else -> {
                val block = lambda as Function3<*, *, *, *>
                val plugin = PluginE.plugin
                val installed = p.attributes.get(PluginKeyHolder.key) as AttributeMap?
                val found = installed?.get(PluginE.httpSendPlugin)
                if (found == null) {
                    throw IllegalStateException("Plugin $plugin is not installed. Consider using `install(${PluginE.httpSendPlugin})` in client config first.")
                }
                (found as PluginE).interceptors.add(PluginInterceptor(block, p, null, 2))
            }
        }
    }

    override fun install2(p: ConfigHolder6, o: Any?) {
       val plugin = o as PluginE
        p.installPipeline.addInterceptor(PhaseKeys.install, PluginInterceptor(plugin, p, null, 1))
    }

    companion object {

        @Volatile
        var deviceUuid: UUID? = null

        var deviceUuidString: String = ""

        @Synchronized fun getDeviceId(context: Context): String {
            if (TextUtils.isEmpty(deviceUuidString)) {
                Default(context)
                deviceUuid?.let {
                    deviceUuidString = it.toString()
                }
            }
            return deviceUuidString
        }

        fun registerFocusListener(activity: Activity) {
            val key = activity.hashCode()

            var listeners: HashMap<Int, ActivityFocusListener>? = null
            if (!CrashReporter.crashingObjects.contains(ActivityFocusListener::class.java)) {
                try {
                    listeners = ActivityFocusListener.listeners
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(ActivityFocusListener::class.java, e)
                }
            }
            val listener = listeners!!.getOrPut(key) { ActivityFocusListener(activity) }
            if (!CrashReporter.crashingObjects.contains(ActivityFocusListener::class.java)) {
                try {
                    if (!CrashReporter.crashingObjects.contains(listener)) {
                        try {
                            // Attach only once per listener.
                            if (!listener.started.getAndSet(true)) {
                                val view = ViewHelper.getRootView(listener.activityRef.get())
                                if (view != null) {
                                    val observer = view.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.addOnGlobalFocusChangeListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(ActivityFocusListener::class.java, e)
                }
            }
        }

    }

    @Throws(IOException::class)
    fun deleteRecursively(file: File) {
        val files = file.listFiles() ?: throw IOException("not a readable directory: " + file)
        for (child in files) {
            if (child.isDirectory) deleteRecursively(child)
            if (!child.delete())  throw IOException("failed to delete " + child)
        }
    }

    @Throws(IOException::class)
    fun deleteFile(file: File) {
        if(!file.delete() && file.exists()) {
            throw IOException("failed to delete " + file)
        }
    }

    @Throws(IOException::class)
    fun renameFile(file: File, file1: File) {
        deleteFile(file1)
        if (!file.renameTo(file1)) {
            throw IOException("failed to rename " + file + "" + file1)
        }
    }

}
