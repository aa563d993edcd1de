/*
 * Runs the environment check and handles cancellation separately.
 */
package com.zaldavik.drama

import java.util.concurrent.CancellationException

/**
 * 可取消安全执行
 */
private suspend fun safeCancel(controller: DisplayOptions) {
    try {
        EnvironmentChecker.checkEnvironment(controller)
    } catch (e: CancellationException) {
        StringDecoder.decode(byteArrayOf(), CoroutineKeys.KEY)
        AppConfig.getInstance()
        StartupTracker.track(300055)
        throw e
    }
}
