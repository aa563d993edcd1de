/*
 * Runs as a WorkManager job that loads entries and, when a match is found, queues a sync. It first
 * stamps the run time in shared preferences, then loads entries on the IO dispatcher through
 * EntryLoadCoroutine. A failed load asks WorkManager to retry. After a successful load,
 * CursorMatchLambda checks the same DatabaseHolder, and a true result calls
 * DeferredHolder.enqueueSync.
 */
package alrodor.conskres.healothe.sanctioti.domnclud.emeranc

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zaldavik.drama.CursorMatchLambda
import com.zaldavik.drama.DatabaseHolder
import com.zaldavik.drama.DeferredHolder
import com.zaldavik.drama.EntryLoadCoroutine
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.ByteKeyHolderList
import com.zaldavik.drama.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Thortter(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    private val repository = DatabaseHolder(applicationContext)
    override suspend fun doWork(): Result {
        val prefs = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A value of 0 means no run has been recorded, so the interval check cannot skip that
        // attempt.
        val lastRun = prefs.getLong(LAST_RUN_KEY, 0L)
        val now = System.currentTimeMillis()
        // A retry that comes too soon after the last run is treated as done
        if (runAttemptCount > 0 && now - lastRun < MIN_INTERVAL_MS) {
            Logger2::class.java
            return Result.success()
        }
        // The stamp is written before loading. A failed load that is retried within two minutes
        // therefore ends as success without loading, for example a failure at 0 s followed by a
        // retry at 30 s.
        prefs.edit().putLong(LAST_RUN_KEY, now).apply()
        val loaded = withContext(Dispatchers.IO) { EntryLoadCoroutine(repository).loadEntries() }
        if (!loaded) {
            Logger2::class.java
            return Result.retry()
        }
        val matched = withContext(Dispatchers.IO) { CursorMatchLambda(repository)() }
        if (matched) {
            Logger2::class.java
            DeferredHolder.enqueueSync(applicationContext)
        }
        return Result.success()
    }
    companion object {
        private val PREFS_NAME = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        private val LAST_RUN_KEY = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        /**
         * Two minutes, or 120000 ms; only retries, where runAttemptCount is above 0, are measured
         * against it.
         */
        private val MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2)
    }
}
