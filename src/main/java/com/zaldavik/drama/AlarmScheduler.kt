package com.zaldavik.drama

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Schedules the notification module's periodic run ([NotifyRefreshWorker]) every [CacheUtil.getRefreshInterval]
 * minutes (WorkManager runs periodic work at most every 15 minutes); a new interval replaces the old one.
 */
object AlarmScheduler {
    private const val WORK_NAME = "notify_refresh"

    @JvmStatic
    fun schedule(context: Context, intervalMinutes: Long) {
        val minutes = intervalMinutes.coerceAtLeast(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS / 60000L)
        val request = PeriodicWorkRequest.Builder(NotifyRefreshWorker::class.java, minutes, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}

/** The periodic run: a notification request from the work manager ([CacheContext.WORK_MANAGER]). */
class NotifyRefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        CacheUtil.appSettings.dispatch(CacheContext.WORK_MANAGER, null)
        return Result.success()
    }
}
