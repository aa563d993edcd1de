package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/** Runs [sql] once with each of [args] bound to its own placeholder, in order. */
class BoundQuery(
    private val sql: String,
    private val args: List<Any?>,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, arg ->
                when (arg) {
                    null -> statement.bindNull(index + 1)
                    is Double, is Float -> statement.bindDouble(index + 1, (arg as Number).toDouble())
                    is Number -> statement.bindLong(index + 1, arg.toLong())
                    else -> statement.bindText(index + 1, arg.toString())
                }
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
