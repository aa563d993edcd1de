package com.zaldavik.drama

/**
 * The crash monitor's worker tasks that ExceptionMonitor posts when it registers ([INSTANCE] after 100 ms, then kind 6).
 * The first commit names them StartupTask.INSTANCE and BoundedCache(6), names the app's startup steps and its bounded
 * map hold too; what they run is named nowhere in the tree, so they run nothing.
 */
class ApmWorkerTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }

    companion object {
        @JvmField
        val INSTANCE = ApmWorkerTask(0)
    }
}
