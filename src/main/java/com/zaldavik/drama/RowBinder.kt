package com.zaldavik.drama

import androidx.sqlite.SQLiteStatement

/** Binds a drama row's values to an insert statement through [adapter] ([AppDatabase.queryCache], [ActionHandler2] 15). */
class RowBinder(private val adapter: RecordInsertAdapter) {
    fun bind(statement: SQLiteStatement, item: Any) = adapter.bindRow(statement, item as DramaSummary)
}
