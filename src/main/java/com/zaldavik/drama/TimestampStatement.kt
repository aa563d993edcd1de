package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/**
 * updateTimestamp's statement of [AppDatabase]: binds the drama's flag ([categoryId] as 0/1),
 * then [timestamp], then the drama's [key], and runs it.
 */
class TimestampStatement(
    private val timestamp: Long,
    private val sql: String,
    private val key: String,
    private val categoryId: Boolean,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, if (categoryId) 1L else 0L)
            statement.bindLong(2, timestamp)
            statement.bindText(3, key)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
