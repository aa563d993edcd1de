/*
 * A missing cachedMeta is reported as UNKNOWN with a NullPointerException. Otherwise a fragment is
 * built from lazyHash, and a BoolCallback tied to manager and pageId is attached to it.
 */
package com.zaldavik.drama

/**
 * 检查条目数据并创建对应页面;数据缺失或出错时通过 [manager] 报告错误。
 *
 * @param entry 条目。
 * @param manager 接收错误报告的管理器。
 * @param pageId 传给错误报告与回调的 key。
 */
private suspend fun loadRequestCoroutine(
    entry: DramaSummary,
    manager: PageCacheStore,
    pageId: String,
) {
    // Any exception from the check, fragment creation or callback setup is reported under the same
    // pageId instead of propagating.
    try {
        if (entry.cachedMeta == null) {
            Logger2.getLogger().setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            manager.reportError(pageId, entry, ErrorCode.UNKNOWN,
                NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)))
            // Returning here stops an entry without cachedMeta from reaching newFragment.
            return
        }
        val lazyHash = entry.lazyHash

        Logger2.getLogger().setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // The callback is set on the returned fragment, so manager and pageId travel with it.
        AdWebBridge.newFragment(0, lazyHash, entry).biCallback = BoolCallback(manager, pageId, entry, 1)
    } catch (e: Exception) {
        Logger2.getLogger()
            .setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        manager.reportError(pageId, entry, ErrorCode.UNKNOWN, e)
    }
}
