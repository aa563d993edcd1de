/*
 * Syncs a ContentViewModel's pages. If more pages remain, it only loads and publishes them.
 * Otherwise it reads all stored summaries on the IO dispatcher and keeps those whose language
 * CurrentUserId.matches rejects. From those it builds the vid lists for a background page refresh.
 * A new refresh job starts only when the paging config holds none.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 同步页面
 */
class SyncPagesCoroutine(
    private val syncController: ContentViewModel
) {

    /**
     * 执行同步加载
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val userId = CurrentUserId.get()
        
        // 加载更多页面
        if (syncController.hasMorePages) {
            ContentViewModel.loadAndPublish(syncController)
            return
        }
        
        // 获取最新的专辑数据
        val allAlbums = withContext(Dispatchers.IO) {
            AppContextProvider.getRepository().findAllFirst()
        }
        
        Logger2.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ByteKeys.bytes))
        StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
        StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
        allAlbums.map { it.id to it.userId }.toString()
        
        // ifEmpty { null } turns an empty result into null, so the else branch covers both no
        // stored rows and no non-matching rows.
        val newAlbums = allAlbums.filterNot { CurrentUserId.matches(it.userId) }.ifEmpty { null }
        if (newAlbums != null) {
            Logger2.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ByteKeys.bytes))
            StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
            newAlbums.size
            StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
            
            val albumIds = newAlbums.filter { it.type == StringDecoder.decode(byteArrayOf(), ByteKeys.bytes) }.map { it.number }
            // Both lists come from vid. The first keeps Long values, and the second narrows them
            // to Int, which truncates vids outside the Int range.
            val seasonNumbers = newAlbums.filter { it.type == StringDecoder.decode(byteArrayOf(), ByteKeys.bytes) }.map { it.number.toInt() }
            
            // Resets pageState to 0 before a refresh is started or reported.
            syncController.pageState.set(0)
            val eventHandler = ViewModelEventHandler(syncController, 1)
            val pagingConfig = syncController.pagingConfig
            StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
            StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
            StringDecoder.decode(byteArrayOf(), ByteKeys.bytes)
            // Start a refresh only when none is running; otherwise report straight away.
            if (pagingConfig.refreshJob == null) {
                val exceptionHandler = RefreshExceptionHandler(CoroutineExceptionHandler.Key)
                pagingConfig.refreshJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                    RefreshPagesCoroutine(pagingConfig, albumIds, seasonNumbers, eventHandler).invokeSuspend(this)
                }
            } else {
                eventHandler.invoke(null)
            }
            // The handler is attached even when the existing job was kept, so it always follows
            // the current job. If refreshJob is still null, nothing is attached.
            pagingConfig.refreshJob?.invokeOnCompletion(PagingCompletionHandler(pagingConfig, 1))
        } else {
            // Nothing is left after filtering, so this falls back to the same load-and-publish
            // path as the paging case.
            ContentViewModel.loadAndPublish(syncController)
        }
    }
}

/** The stored rows' language and vid, under the names this sync reads them by. */
private val DramaSummary.userId: String get() = language
private val DramaSummary.number: Long get() = vid
