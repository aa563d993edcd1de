/*
 * Writes one DramaSummary's playback state through the repository's Room database. It hands
 * currentEpisode, progress, seenAt, status and sourceId to RecordInsertWork, which runs as the
 * block on the connection.
 */
package com.zaldavik.drama

import androidx.room.util.performSuspending

class UpdateItemLambda(private val entry: DramaSummary) {
    suspend operator fun invoke() {
        with(AppContextProvider.getRepository()) {
            // 在写事务中执行更新
            performSuspending(
                database,
                false,
                true,
                RecordInsertWork(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    entry.currentEpisode,
                    entry.progress,
                    entry.seenAt,
                    entry.status,
                    entry.sourceId
                )
            )
        }
    }
}
