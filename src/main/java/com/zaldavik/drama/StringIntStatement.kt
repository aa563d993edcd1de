package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/** Runs [sql] with [value] and then [key] bound to its two placeholders. */
class StringIntStatement(
    private val sql: String,
    private val value: Int,
    private val key: String,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, value.toLong())
            statement.bindText(2, key)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
