package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** LaunchTaskLambda's block on the IO dispatcher for the task [key]; what it ran is unknown, so it runs nothing. */
class LaunchTaskIoLambda(
    @JvmField val key: String,
    @JvmField val flag: Boolean,
    completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
