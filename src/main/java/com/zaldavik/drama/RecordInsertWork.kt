package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/** Writes a drama's watch state (episode, progress, time seen, status) to its row, keyed by [sourceId]. */
class RecordInsertWork(
    private val sql: String,
    private val currentEpisode: Int,
    private val progress: Int,
    private val seenAt: Long,
    private val status: Int,
    private val sourceId: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, currentEpisode.toLong())
            statement.bindLong(2, progress.toLong())
            statement.bindLong(3, seenAt)
            statement.bindLong(4, status.toLong())
            statement.bindText(5, sourceId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
