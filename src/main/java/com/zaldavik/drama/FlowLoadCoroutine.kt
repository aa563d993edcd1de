/*
 * Runs one load for a play episode, returning a WrappedValue error early when tracking is
 * disabled, when mock mode is not configured, or when the play id is blank; otherwise it collects
 * a load flow on the IO dispatcher and returns what it emitted.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.flowLoad2(
    useMock: Int,
    thisRef: AdRequestHandler,
    playId: String,
    episodeIndex: Int,
    episodeId: Int,
): Any? {
    // Any useMock other than 1 maps to mode 0, for example 2 gives 0.
    val mode = if (useMock == 1) 1 else 0
    val logTag = if (mode == 1) {
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
    } else {
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
    }
    if (!StartupTracker.isEnabled) {
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        thisRef.tag
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        return WrappedValue(ErrorInfo2.DISABLED)
    }
    // The configuration check applies only in mock mode; mode 0 skips it.
    if (useMock == 1 && !AppContextProvider.checkStatus()) {
        Logger2.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))
        thisRef.tag
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        return WrappedValue(ErrorInfo2.NOT_CONFIGURED)
    }
    if (playId.isBlank()) {
        return WrappedValue(ErrorInfo2.DISABLED)
    }
    // result keeps the last value collect receives, so a flow that emits nothing returns null.
    var result: Any? = null
    val source = IndexedFlow(flow { emitAnalyticsEvent(playId, mode, episodeIndex, episodeId) }, 15)
    LoadResultFlow(source, logTag, playId, mode, episodeIndex, episodeId, thisRef, this)
        .flowOn(Dispatchers.IO)
        .catch(CatchErrorLambda(logTag, null, 7))
        .collect { result = it }
    return result
}
