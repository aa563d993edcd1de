/*
 * Creates a player for a DramaSummary's cached short play, or reports through
 * PageCacheStore.reportError when nothing is cached or any step throws. Logger2 thread-local tags
 * are set before each branch.
 */
package com.zaldavik.drama

class LaunchRequestLambda(
    private val owner: DramaSummary,
    private val logger: PageCacheStore,
    private val key: String
) {
    suspend operator fun invoke() {
        try {
            val cached = owner.cachedShortPlay
            // With nothing cached, it reports ErrorCode.UNKNOWN with a NullPointerException and
            // returns without creating a player.
            if (cached == null) {
                Logger2.delegate.setThreadLocalForAll(xorDecode(byteArrayOf(), ByteKeys.key))
                xorDecode(byteArrayOf(), ByteKeys.key)
                logger.reportError(
                    key,
                    owner,
                    ErrorCode.UNKNOWN,
                    NullPointerException(xorDecode(byteArrayOf(), ByteKeys.key))
                )
                return
            }
            val scheme = owner.lazyHash

            Logger2.delegate.setThreadLocalForAll(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            xorDecode(byteArrayOf(), ByteKeys.key)

            val player = AppContext.createPlayer(
                0,
                scheme,
                owner
            )
            // The callback is set only after createPlayer returns, so errors thrown during
            // creation go to the catch below.
            player.onPlayerError = BoolCallback(logger, key, owner, 0)
        } catch (e: Exception) {
            Logger2.delegate.setThreadLocalForAll(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            logger.reportError(key, owner, ErrorCode.UNKNOWN, e)
        }
    }
}
