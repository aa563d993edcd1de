package com.zaldavik.drama

import android.content.Context
import android.database.sqlite.SQLiteDatabase

// The roles of StateHolder that copy library internals nothing reaches: a client session descriptor (kind 13),
// an image-loader source callback (kind 10), a video preload callback, a view-binding registry and a table store.
// Nothing in the tree constructs these roles or calls these members; they stand here, moved unchanged from
// StateHolder, and this file stays on the exclusion list.
abstract class StateHolderLibraryRoles(kind: Int, primary: Any?, secondary: Any?) :
    StateHolder(kind, primary, secondary), LoadCallback2, ResultCallback8 {

    constructor(context: Context, sessionName: String, clientKey: String) : this(13, null, null) {
        val applicationContext = context.applicationContext
        this.secondary = ClientSession(applicationContext, sessionName)
        val defaultBytes = ClientConstants.defaultBytes
        val packageName = applicationContext.packageName
        val appInfo = PackageInfoReader.read(applicationContext)
        this.primary = ClientDescriptor(packageName, appInfo, clientKey, defaultBytes)
    }

    constructor(job: SourceLoadJob, loadRequest: LoadRequest) : this(10, null, null) {
        this.secondary = job
        this.primary = loadRequest
    }

    override fun onSuccess() {
        val message = StringDecoder.xorDecode(ByteArray(0), LoggerKeys.key)
        Logger2.instance.log(message)
        val cached = primary as CachedVideoInfo
        val video = cached.videoInfo
        VideoInfoLoader.load(cached, secondary as ResultCallback8?)
    }

    override fun onFailure(error: Exception) {
        val fm = secondary as SourceLoadJob
        val request = primary as LoadRequest?
        val current = fm.mediaLoad
        if (current != null && current === request) {
            val fm2 = secondary as SourceLoadJob
            val loadRequest = primary as LoadRequest
            val listener = fm2.listener
            val originKey = fm2.originKey
            val fetcher = loadRequest.options
            listener.onFetchFailed(originKey, error, fetcher, fetcher.getDataSource())
        }
    }

    override fun onResult(result: Any?) {
        val fm = secondary as SourceLoadJob
        val request = primary as LoadRequest?
        val current = fm.mediaLoad
        if (current != null && current === request) {
            val fm2 = secondary as SourceLoadJob
            val loadRequest = primary as LoadRequest
            val cachePolicy = fm2.loadConfig.cachePolicy
            if (result != null && cachePolicy.isCacheable(loadRequest.options.getDataSource())) {
                fm2.loadEvent = result
                fm2.listener.reschedule(2)
                return
            }
            val listener = fm2.listener
            val sourceKey = loadRequest.sourceKey
            val fetcher = loadRequest.options
            listener.onFetchReady(sourceKey, result, fetcher, fetcher.getDataSource(), fm2.originKey)
        }
    }

    // Looks the name up here first, then in the parent holder.
    fun findBinding(className: String): TypeBinding? {
        val binder = (primary as BindingRegistry).bindingsByName
        val entry = binder[className]
        return entry ?: (secondary as StateHolder?)?.findBinding(className)
    }

    fun findWidget(className: String): WidgetBinding? {
        val widgets = (primary as BindingRegistry).widgetsByName
        val entry = widgets[className]
        return entry ?: (secondary as StateHolder?)?.findWidget(className)
    }

    fun getAllNames(): ArrayList<Any?> {
        val combined = ArrayList<Any?>((primary as BindingRegistry).names)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllNames())
        }
        return combined
    }

    fun getAllKeys(): ArrayList<Any?> {
        val combined = ArrayList<Any?>((primary as BindingRegistry).allKeys)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllKeys())
        }
        return combined
    }

    @Synchronized
    fun hasTable(tableName: String): Boolean {
        if (primary as PersistenceStore? == null) {
            openDatabase(ContextHolder.appContext)
        }
        val store = primary as PersistenceStore?
        return if (store != null) {
            store.hasDuplicate(secondary as SQLiteDatabase?, tableName)
        } else false
    }

    @Synchronized
    fun openDatabase(context: Context?) {
        try {
            val helper = ShortVideoDatabase(context, "", null, 1, 1)
            secondary = helper.writableDatabase
        } catch (throwable: Throwable) {
            val dbc = ContextHolder.appContext
        }
        primary = PersistenceStore(12)
    }

    override fun onError(error: ErrorResult) {
        val message = StringDecoder.xorDecode(ByteArray(0), LoggerKeys.key)
        Logger2.instance.log(message)
        val cached = primary as CachedVideoInfo
        val video = cached.videoInfo
        (secondary as ResultCallback8?)?.onError(error)
    }
}
