package com.zaldavik.drama

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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
}
