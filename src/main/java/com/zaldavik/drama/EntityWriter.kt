package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/** An insert adapter that writes a list of rows in one go ([ActionHandler2] 13, 14; the drama table's [RecordInsertAdapter]). */
interface EntityWriter {
    fun writeAll(connection: SQLiteConnection, items: List<*>)
}
