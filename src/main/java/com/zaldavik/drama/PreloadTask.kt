/*
 * Starts one video preload on the given TXVodPreloadManager from an app id, URL and sign. Progress
 * and results go to a PreloadListener2, which gets the weak listener reference, the task id and
 * the shared task map. The class is also a suspend block, so it can be launched as a coroutine
 * whose body is run.
 */
package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts preloading a single video through [TXVodPreloadManager],
 * reporting to a [PreloadListener2].
 */
class PreloadTask(
    private val appId: Int,
    private val videoUrl: String,
    private val sign: String,
    private val preloadManager: TXVodPreloadManager,
    private val listenerRef: WeakReference<Any>,
    private val taskId: Int,
    private val taskMap: ConcurrentHashMap<Any, Any>
) : suspend (CoroutineScope) -> Unit {
    /** As DramaPlayCallback2 kind 1 launches it; [completion] is the unused continuation slot. */
    constructor(
        appId: Int, videoUrl: String, sign: String, preloadManager: TXVodPreloadManager, listenerRef: WeakReference<Any>,
        taskId: Int, taskMap: ConcurrentHashMap<Any, Any>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(appId, videoUrl, sign, preloadManager, listenerRef, taskId, taskMap)

    /**
     * The scope is ignored, and run does not suspend: the coroutine ends once startPreload
     * returns, and later outcomes reach only the listener.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val playInfoParams = TXPlayInfoParams(appId, videoUrl, sign)

        val localTaskId = taskId
        val localTaskMap = taskMap

        // The listener gets the task id and map so it can find this task's entry when it reports.
        val listener = PreloadListener2(listenerRef, localTaskId, localTaskMap)

        // In the preload manager's API, 2.0f is the preload size in megabytes and 900 × 1024 =
        // 921,600 is the preferred resolution.
        preloadManager.startPreload(playInfoParams, 2.0f, 900L * 1024L, listener)
    }

    companion object {
        /** Log tag of the preload tasks; a hidden value. */
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
}
