package com.zaldavik.drama

import java.util.Objects

import kotlin.concurrent.read

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.cleanupPageCache(
    force: Boolean,
    filter: (Any?) -> Any?
) {
    // Шаг 1: Безопасный снапшот задач (чтение под readLock)
    val (allTasks, filteredTasks) = TaskScheduler.taskLock.read {
        val all = TaskScheduler.tasks.toList()
        all to all.filter { filter(it) == true }
    }

    val currentView = AppInitializer.config.mode

    // Есть ли в хранилище непустые записи (чтение под readLock)
    val hasData = ItemRegistry.poolLock.read {
        ItemRegistry.pools.values.any { it != null && it.entries.isNotEmpty() }
    }

    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    Objects.toString(currentView)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    TaskScheduler.toView(allTasks)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    filteredTasks.map { (it as SourceLoader).type }.toString()

    // Хранилище не пусто: освобождаем задачи сразу
    if (hasData) {
        filteredTasks.forEach { TaskScheduler.releaseTask(it, force) }
        return
    }

    val cfg = AppInitializer.config.frequency

    // Разделение критичных/обычных задач
    val (criticalTasks, normalTasks) = filteredTasks.partition { (it as SourceLoader).type in TaskScheduler.exemptKinds }

    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    normalTasks.map { (it as SourceLoader).type }.toString()
    StringCodec.xorDecode(byteArrayOf(), CacheDecodeKeys.key)
    criticalTasks.map { (it as SourceLoader).type }.toString()

    // Обычные задачи обрабатываются всегда, критичные – только если они есть
    launch { normalTasks.saveRelatedEntities(cfg, force) }
    if (criticalTasks.isNotEmpty()) {
        launch { criticalTasks.saveRelatedEntities(cfg, force) }
    }
}

/** The coroutine body the refresh paths launch: runs [cleanupPageCache] with their filter. */
class PageCacheCleanup(
    private val force: Boolean,
    private val filter: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.cleanupPageCache(force, filter)
    }
}

/**
 * The release of the loaders while every pool is still empty ([cleanupPageCache]): the loaders of this list start
 * one after another, each one's first refresh ending before the next starts, so the first loads are not all asked
 * at once ([cleanupPageCache] runs the exempt loaders' list beside the others'). [policy] is the client's
 * (ExpirationPolicy.STANDARD, its only value). As in [TaskScheduler.releaseTask], a forced release refreshes the loader
 * as it is ([SourceLoader.startScheduler]), an unforced one starts it unless it has no units ([SourceLoader.start]).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun List<*>.saveRelatedEntities(policy: ExpirationPolicy, force: Boolean) {
    for (task in this) {
        val loader = task as SourceLoader
        if (!force) {
            if (loader.primary.isEmpty() && loader.fallback.isEmpty()) continue
            loader.started = true
        }
        loader.refresh(force)
    }
}
