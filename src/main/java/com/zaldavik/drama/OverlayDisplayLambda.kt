package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The notification hub's run for one trigger ([CoroutineHub.launchTask]): the scene the trigger is bound to
 * ([CoroutineHub.bindingsByType], else the module's own source of the same code) is offered to the content loaders
 * in [tasks] in order ([CandidateLoader]: FunctionRefDispatcher's kind 3 hands one scene's RemoteViewsLoader with
 * [TriggerType2.NONE]); a loader still building is passed over, and the first one that posts ends the run. A request
 * bound to no trigger (NONE) asks for an immediate post. A post is
 * recorded as the module does: the slot's daily count ([ItemMeta.recordNotification]) and the time of its kind
 * ([CacheUtil.writeStoredTimestamp]).
 */
class OverlayDisplayLambda(
    private val trigger: TriggerType2,
    private val tasks: List<*>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scene = CoroutineHub.bindingsByType[trigger.code] as CacheContext?
            ?: CacheContext.all.firstOrNull { it.code == trigger.code }
            ?: CacheContext.NONE
        for (task in tasks) {
            val loader = task as? CandidateLoader ?: continue
            if (loader.isBusy()) continue
            val posted = loader.present(scene, trigger == TriggerType2.NONE) { context, slot ->
                ItemMeta.recordNotification(slot)
                CacheUtil.writeStoredTimestamp(CacheUtil.resolveMode(context, slot), System.currentTimeMillis())
            }
            if (posted) break
        }
    }
}
