/*
 * Loads a page on the IO dispatcher, then parses it into a title on the Default dispatcher. When a
 * title comes back, it stores the title on the holder and starts the follow-up page load in the
 * repository's scope. An empty title or any exception instead reports to the callback on the main
 * thread.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupLoadLambda(
    private val repository: AppScope,
    private val holder: ShortPlayInfo,
    private val source: PageRefresher,
    private val config: ShortPlay2,
    private val callback: ReferrerHandler,
) {
    suspend fun run() {
        try {
            val antiDebugCheckFalse = withContext(Dispatchers.IO) {
                loadPageCoroutine(source, config, holder)
            }
            val title = withContext(Dispatchers.Default) { JsonItemParser(antiDebugCheckFalse, holder).run() }
            // Null and empty titles both count as failure, and then the follow-up load never
            // starts.
            if (title.isNullOrEmpty()) {
                Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(ByteArray(0), ByteKeys.key))
                    StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                val kind = holder.kind
                withContext(Dispatchers.Main) { ErrorEmitLambda(callback).run() }
                return
            }
            holder.title = title
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(ByteArray(0), ByteKeys.key))
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key); StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
            // This load is launched, not awaited, so run returns before it finishes and its
            // failures are not caught by this try.
            repository.scope.launch {
                PageLoadCoroutine3(
                    repository,
                    holder,
                    callback,
                    source,
                    config,
                    title,
                ).run()
            }
        } catch (e: Exception) {
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(ByteArray(0), ByteKeys.key))
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
            withContext(Dispatchers.Main) { ErrorReportTask(callback, e).run() }
        }
    }
}
