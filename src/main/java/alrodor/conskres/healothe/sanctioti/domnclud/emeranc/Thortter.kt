package alrodor.conskres.healothe.sanctioti.domnclud.emeranc

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zaldavik.drama.AppDatabaseStore
import com.zaldavik.drama.AppLogger
import com.zaldavik.drama.ByteKeyHolderList
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.WorkEnqueuer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Thortter(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    private val repository = AppDatabaseStore(applicationContext)
    override suspend fun doWork(): Result {
        val prefs = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val lastRun = prefs.getLong(LAST_RUN_KEY, 0L)
        val now = System.currentTimeMillis()
        // A retry that comes too soon after the last run is treated as done
        if (runAttemptCount > 0 && now - lastRun < MIN_INTERVAL_MS) {
            AppLogger::class.java
            return Result.success()
        }
        prefs.edit().putLong(LAST_RUN_KEY, now).apply()
        val loaded = withContext(Dispatchers.IO) { repository.entryLoadCoroutine() }
        if (!loaded) {
            AppLogger::class.java
            return Result.retry()
        }
        val matched = withContext(Dispatchers.IO) { repository.cursorMatch() }
        if (matched) {
            AppLogger::class.java
            WorkEnqueuer.enqueueSync(applicationContext)
        }
        return Result.success()
    }
    companion object {
        private val PREFS_NAME = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        private val LAST_RUN_KEY = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        private val MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2)
    }
}
