package com.zaldavik.drama

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * One statement of [AppDatabase] that binds a single [key]: kind 0 runs it, kind 1 reads the flag
 * in the first column of the first row, kind 2 the first row's drama (both null when no row matches).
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
                else -> if (statement.step()) readSummary(statement) else null
            }
            return result as R
        } finally {
            statement.close()
        }
    }

    /** The drama of the statement's row, its columns read as [QueryTask] reads them. */
    private fun readSummary(statement: SQLiteStatement): DramaSummary {
        val c = IntArray(30) { getColumnIndexOrThrow(statement, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key).toString()) }
        val tags = (if (statement.isNull(c[19])) null else MultiTypeWrapper(1).toList(statement.getText(c[19])))
            ?: throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key).toString())
        return DramaSummary(statement.getText(c[0]), statement.getLong(c[1]), statement.getText(c[2]), statement.getText(c[3]),
            statement.getLong(c[4]).toInt() != 0, statement.getLong(c[5]), statement.getLong(c[6]).toInt(),
            statement.getLong(c[7]).toInt(), statement.getLong(c[8]), statement.getLong(c[9]).toInt(),
            statement.getLong(c[10]).toInt(), statement.getText(c[11]), statement.getLong(c[12]).toInt() != 0,
            statement.getLong(c[13]).toInt(), statement.getLong(c[14]).toInt() != 0, statement.getText(c[15]),
            statement.getText(c[16]), statement.getText(c[17]), statement.getLong(c[18]).toInt(), tags,
            statement.getLong(c[20]).toInt(), statement.getText(c[21]), statement.getText(c[22]), statement.getText(c[23]),
            statement.getText(c[24]), statement.getLong(c[25]).toInt(), statement.getLong(c[26]).toInt(),
            statement.getLong(c[27]).toInt(), statement.getLong(c[28]).toInt(), statement.getLong(c[29]).toInt())
    }
}
