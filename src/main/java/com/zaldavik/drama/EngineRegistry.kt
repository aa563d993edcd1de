package com.zaldavik.drama

import com.ss.ttvideoengine.TTVideoEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The open drama's episodes in play order, and the engines made ahead for the ones next in line,
 * by video id, until the player takes one (VideoEngineHelper.createEngine).
 */
object EngineRegistry {
    @JvmField
    val entries = CopyOnWriteArrayList<CachedVideoInfo>()

    @JvmStatic
    val engines = ConcurrentHashMap<String, TTVideoEngine>()

    /** Releases the engines nobody took. */
    @JvmStatic
    fun clearAll() {
        engines.values.forEach { it.releaseAsync() }
        engines.clear()
    }

    /** Makes an engine ahead for [entry] once its play data is there; else fetches that data first. */
    @JvmStatic
    fun register(entry: CachedVideoInfo, callback: ResultCallback8?) {
        val vid = entry.videoInfo.vid ?: return
        if (engines.containsKey(vid)) return
        if (entry.model != null) {
            VideoEngineHelper.createEngine(AppContextProvider.getConfig(), entry, true)?.let { engines[vid] = it }
        } else if (callback != null) {
            dispatch(entry, callback)
        }
    }

    /** Fetches the play data of [item]; [callback] hears when it is there. */
    @JvmStatic
    fun dispatch(item: CachedVideoInfo, callback: ResultCallback8) {
        CoroutineUtils2.launchPrefetch(item, callback)
    }
}
