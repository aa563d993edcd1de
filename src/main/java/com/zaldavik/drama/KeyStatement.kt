package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/**
 * One statement of [AppDatabase] that binds a single [key]: kind 0 runs it, kind 1 reads the flag
 * in the first column of the first row (null when no row matches).
 */
class KeyStatement<R>(
    private val sql: String,
    private val key: String,
    private val kind: Int,
) : (SQLiteConnection) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, key)
            val result: Any? = when (kind) {
                0 -> {
                    statement.step()
                    Unit
                }
                1 -> if (statement.step() && !statement.isNull(0)) statement.getLong(0) != 0L else null
                // Kind 2 (findByKey's row) is not written yet: its entity is unknown.
                else -> throw UnsupportedOperationException()
            }
            return result as R
        } finally {
            statement.close()
        }
    }
}
