package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs once the short-play SDK has been started: hands it the content languages (LocaleManager). */
class PlayletWarmupTask(@JvmField val kind: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocaleManager.refreshLanguages()
    }
}
