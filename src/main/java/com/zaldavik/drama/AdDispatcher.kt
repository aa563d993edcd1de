package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Runs the ad adapters' background tasks in one app-wide scope; a failing task doesn't stop the others. */
object AdDispatcher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun launchTask(task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)
}
