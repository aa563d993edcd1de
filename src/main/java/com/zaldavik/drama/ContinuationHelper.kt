/*
 * Keeps process-wide state for continuing a drama: a queue of dramas in the current language, a
 * LiveData holding the current drama, and some flags and a job handle. fetchNextItem either keeps
 * the current drama when it passes a type/version or tier check, or clears the LiveData and reads
 * the most recent stored drama on the IO dispatcher. scheduleCheck and refresh run that in the app
 * scope. startService fills the queue through syncItems, and updateItem writes a playback position
 * into a drama, publishes it and saves it.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContinuationHelper {
    /**
     * Plain ArrayList with no locking; syncItems appends to it only from a coroutine on the main
     * dispatcher.
     */
    val itemQueue = ArrayList<DramaSummary>()
    val stateHolder = StateHolder(4)
    var currentItem: DramaSummary? = null
    val currentItemData = MutableLiveData<DramaSummary?>(null)
    var refreshing = false
    @JvmField
    var refreshJob: Job? = null
    var dismissed = false

    fun scheduleCheck() {
        CrashLogHelper.getAppScope().launch {
            fetchNextItem()
        }
    }

    suspend fun fetchNextItem(): DramaSummary? {
        // Reads the last applied value; a postValue made on another thread may not be visible yet,
        // because LiveData applies posted values later on the main thread.
        val existing = currentItemData.value
        if (existing != null) {
            // && binds tighter than ||, so this reads as (sourceType matches and version is 0) or
            // tier is 1. For example, a drama with tier 1 is returned whatever its type or
            // version.
            if (existing.sourceType == ByteKeys.decrypt(byteArrayOf(), CipherKeys.key) && existing.version == 0 || existing.tier == 1) {
                Logger2.logger.debug(ByteKeys.decrypt(byteArrayOf(), CipherKeys.key))
                // decoded values below are not used
                ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
                ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
                ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
                ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
                ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
                return existing
            }
        }
        if (existing != null) {
            Logger2.logger.debug(ByteKeys.decrypt(byteArrayOf(), CipherKeys.key))
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            // Clears the current drama before the query; postValue is asynchronous, so observers
            // see null on a later main-thread pass.
            currentItemData.postValue(null)
        }
        val dramas = withContext(Dispatchers.IO) { ConnectionPoolSplitter.dataAccess.getRecentDramas() }
        // Takes the first row of getRecentDramas, or null when the list is empty.
        val next = dramas.firstOrNull()
        Logger2.logger.debug(ByteKeys.decrypt(byteArrayOf(), CipherKeys.key))
        ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
        return next
    }

    fun startService() {
        // Returns early when hasPermissions reports true; syncItems is launched only when it
        // reports false.
        if (PermissionUtils.hasPermissions(
                AppGlobals.getApp(), ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            )
        ) {
            return
        }
        CrashLogHelper.getAppScope().launch {
            syncItems()
        }
    }

    suspend fun syncItems() {
        val videos = withContext(Dispatchers.IO) { ConnectionPoolSplitter.dataAccess.getAllDramas() }
        val filtered = mutableListOf<DramaSummary>()
        for (v in videos) {
            // Keeps only dramas whose language CurrentUserId accepts as the current one.
            if (CurrentUserId.isCurrentLanguage(v.language)) {
                filtered.add(v)
            }
        }
        // decoded values below are not used
        ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
        ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
        CurrentUserId.currentLanguage()
        ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
        filtered.size
        val items = filtered.toMutableList()
        // Moves the append onto the main thread because itemQueue is not synchronized. The queue
        // is not cleared first, so a second sync can add the same dramas again.
        CoroutineScope(Dispatchers.Main).launch {
            itemQueue.addAll(items)
        }
    }

    suspend fun updateItem(playlet: DramaSummary, playerStage: Int, progress: Int, flags: Int) {
        // Changes the caller's object in place, then publishes that same instance and saves it;
        // the LiveData post happens before the database write finishes.
        playlet.currentEpisode = playerStage
        playlet.progress = progress
        playlet.seenAt = System.currentTimeMillis()
        playlet.status = flags
        currentItemData.postValue(playlet)
        withContext(Dispatchers.IO) { ConnectionPoolSplitter.dataAccess.insertDrama(playlet) }
    }

    /** Stores the dramas [timeoutCallbackCoroutine] is given. */
    val synchronizer = ItemSynchronizer()

    /** Run once each time [timeoutCallbackCoroutine] finds a stored drama of the current language. */
    val listeners = ArrayList<() -> Unit>()

    /** Looks for the next drama to continue again ([scheduleCheck]). */
    fun refresh() = scheduleCheck()
}
