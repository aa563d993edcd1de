package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection

/**
 * Writes a list of dramas through the [AppDatabase] insert adapter in one go (kind 14 from
 * [syncEntries], kind 15 from [AppDatabase.replaceAll]).
 */
class BatchWriter(
    private val kind: Int,
    private val dao: AppDatabase,
    private val entities: List<DramaSummary>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.dao.insert(connection, entities)
    }
}
