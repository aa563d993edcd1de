package com.zaldavik.drama

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The mediation's loaders, one per ad type ([tasks], guarded by [taskLock]), the scope their loads
 * run in, and whether the scheduler has been started (AppInitializer.init).
 */
object TaskScheduler {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val taskLock = ReentrantReadWriteLock()

    @JvmField
    val tasks = ArrayList<AdapterHandle>()

    @JvmField
    @Volatile
    var started = false

    /** The loader of ad type [type], or null. */
    @JvmStatic
    fun findTaskByKind(type: AdType): AdapterHandle? =
        taskLock.read { tasks.firstOrNull { (it as SourceLoader).type == type } }

    /** The ad types of [tasks], for the log. */
    @JvmStatic
    fun describeTasks(tasks: List<*>): String = tasks.joinToString { (it as SourceLoader).type.name }

    /** The ad types whose loaders start as soon as they are added: the app-open ad is needed at launch. */
    @JvmField
    val exemptKinds: Set<AdType> = setOf(AdType.APP_OPEN)

    @JvmStatic
    fun isExempt(task: Any?): Boolean = (task as SourceLoader).type in exemptKinds

    /** Starts [task]'s loads; [force] refreshes its sources even when some are loaded. */
    @JvmStatic
    fun releaseTask(task: Any?, force: Boolean) {
        val loader = task as SourceLoader
        if (force) loader.startScheduler() else loader.start()
    }

    @JvmStatic
    fun toView(tasks: List<*>): String = describeTasks(tasks)

    /** Runs [action] in [scope] after [delayMillis]. */
    @JvmStatic
    fun scheduleAfter(delayMillis: Long, action: Runnable) {
        scope.launch {
            delay(delayMillis)
            action.run()
        }
    }

    /** Back in the foreground, the started loaders refill their pools. */
    @JvmStatic
    fun onActivityEvent(foreground: Boolean) {
        if (!foreground) return
        taskLock.read { tasks.toList() }.forEach { task ->
            val loader = task as SourceLoader
            if (loader.started) loader.start()
        }
    }

    /**
     * After a new ad config (AdConfig3.refreshCoroutine): the loaders forget the failures of units that hold no
     * usable ad, so the new lists may ask those units again.
     */
    suspend fun onNext() {
        taskLock.read { tasks.toList() }.forEach { task ->
            val loader = task as SourceLoader
            AdBackoffStore.expireStaleFailures(loader.type, loader.failures)
        }
    }

    /** After [onNext]: the started loaders fill their pools from the new lists, each in [scope]. */
    fun onRequest() {
        taskLock.read { tasks.toList() }.forEach { task ->
            val loader = task as SourceLoader
            if (loader.started) scope.launch { loader.refresh(force = true) }
        }
    }

    /** Applies [config] to the loaders and starts the refresh its ad limit asks for. */
    suspend fun requestRemoteRefresh(config: AdConfig3) = RefreshPagesLambda(config)

    /** The entries of the last [dispatchDelayed], and the same grouped by key: where they go is named nowhere, so they are kept. */
    @Volatile
    var savedEntries: List<Entry>? = null

    @Volatile
    var savedGroups: Map<Int?, List<Entry>?>? = null

    /** Keeps [list] and [map] (EntriesSaveCoroutine's entries); [modified] tells whether they changed. */
    suspend fun dispatchDelayed(list: List<Entry>?, map: Map<Int?, List<Entry>?>?, modified: Boolean) {
        savedEntries = list
        savedGroups = map
    }
}
