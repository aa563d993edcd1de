package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/** Runs [sql] once with each of [values] bound to its own placeholder, in order. */
class BatchInsertStatement(
    private val sql: String,
    private val values: List<String>,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            values.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
