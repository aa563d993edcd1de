/*
 * Pushes an active config's page state into the scheduler's task list. Loaders already registered
 * get their lists replaced under the read lock. Types with no loader and at least one non-empty
 * list get a new loader, added under the write lock. A follow-up onNext and onRequest is then
 * launched in the scheduler scope.
 */
package com.zaldavik.drama

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.launch

/**
 * Applies this config to the scheduler: existing loaders get the freshly
 * resolved id and extra lists, ad types without a loader get a new one,
 * and the new exempt loaders are released once the scheduler has started.
 */
internal suspend fun AdConfig3.refreshCoroutine() {
    val config = this
    // An inactive config leaves the scheduler untouched.
    if (!GlobalEnv.isActive(config)) return

    config.asJson()
    GlobalEnv.extras(config)
    val pageState = GlobalEnv.pageState(config)

    val ourConfig = pageState.config
    val extras = pageState.extras

    fun configureMode() = AppInitializer.config.mode

    // Runs before the per-type lists are read from ourConfig below.
    FeatureConfigs.rebuildConfig(ourConfig, config.scene)

    // Each of the five ad types maps to its id list and its extras list; missing extras become an
    // empty list.
    val ourConfig2 = mapOf(
        AdType.APP_OPEN         to (ourConfig.openList         to (extras[AdType.APP_OPEN]         ?: emptyList())),
        AdType.INTERSTITIAL to (ourConfig.interstitialList to (extras[AdType.INTERSTITIAL] ?: emptyList())),
        AdType.NATIVE       to (ourConfig.nativeList       to (extras[AdType.NATIVE]       ?: emptyList())),
        AdType.REWARDED       to (ourConfig.rewardList       to (extras[AdType.REWARDED]       ?: emptyList())),
        AdType.BANNER       to (ourConfig.bannerList       to (extras[AdType.BANNER]       ?: emptyList())),
    )

    val registeredTypes = buildSet {
        TaskScheduler.taskLock.read {
            TaskScheduler.tasks.forEach {
                // Every task is cast to SourceLoader, so a task of any other class throws
                // ClassCastException.
                val loader = (it as SourceLoader)
                add(loader.type)
                // A loader whose type is not in the map gets two empty lists.
                val (idList, extraList) = ourConfig2[loader.type] ?: (emptyList<AdConfig4>() to emptyList())
                loader.updateLists(idList, extraList)
            }
        }
    }

    val prefValue = AppPrefs.preferences().getString(AppPrefs.configKey.key)

    val freshTasks: List<AdapterHandle> = ourConfig2.mapNotNull { (type, payload) ->
        val (idList, extraList) = payload
        // For example, BANNER with no ids and no extras gets no loader, nor does a type that
        // already has one.
        if (type in registeredTypes || (idList.isEmpty() && extraList.isEmpty())) return@mapNotNull null

        // A registered factory for the type takes precedence over the built-in RequestPolicy.
        val factory = AppInitializer.config.factories[type]
        if (factory != null) {
            factory(idList, extraList, prefValue)
        } else {
            // Built-in loader, its kind picked by the ad type as AppInitializer.init picks it
            when (type) {
                AdType.APP_OPEN -> RequestPolicy(2, idList, extraList)
                AdType.INTERSTITIAL -> RequestPolicy(3, idList, extraList)
                AdType.NATIVE -> RequestPolicy(1, idList, extraList)
                AdType.REWARDED -> RequestPolicy(0, idList, extraList)
                AdType.BANNER -> RequestPolicy(4, idList, extraList)
                else -> null
            }
        }
    }

    if (freshTasks.isNotEmpty()) {
        TaskScheduler.taskLock.write {
            TaskScheduler.tasks.addAll(freshTasks)
        }

        // If the scheduler has not started, the new loaders are not released here.
        if (TaskScheduler.started) {
            // Release the new exempt loaders right away.
            val cfgMode = configureMode()
            val exemptTasks = freshTasks.filter { TaskScheduler.isExempt(it) }
            exemptTasks.forEach { task ->
                TaskScheduler.releaseTask(task, cfgMode == LoadStrategy.LAST || cfgMode == LoadStrategy.FIRST)
            }
        }
    }

    // Launched rather than awaited, so this function returns before onNext and onRequest run.
    TaskScheduler.scope.launch {
        TaskScheduler.onNext()
        TaskScheduler.onRequest()
    }
}
