/*
 * Writes DramaSummary rows through Room's insert machinery: createQuery supplies the SQL text,
 * bind fills its thirty positional parameters from one entity, and writeAll lets callers holding
 * an untyped list run the batch insert. Booleans become 1 or 0, Int fields are widened to Long,
 * and tags are stored as JSON text.
 */
package com.zaldavik.drama

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class RecordInsertAdapter(
    private val converters: AppDatabase
) : EntityInsertAdapter<DramaSummary>(), EntityWriter {
    /**
     * The statement text is produced at runtime by StringDecoder.xorDecode, and its column order
     * must match the parameter indexes used in bind.
     */
    override fun createQuery(): String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    override fun bind(statement: SQLiteStatement, entity: DramaSummary) {
        statement.bindText(1, entity.sourceId)
        statement.bindLong(2, entity.vid)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.rawJson)
        statement.bindLong(5, if (entity.hidden) 1L else 0L)
        statement.bindLong(6, entity.timestamp)
        statement.bindLong(7, entity.currentEpisode.toLong())
        statement.bindLong(8, entity.progress.toLong())
        statement.bindLong(9, entity.seenAt)
        statement.bindLong(10, entity.playMode.toLong())
        statement.bindLong(11, entity.status.toLong())
        statement.bindText(12, entity.sourceType)
        statement.bindLong(13, if (entity.paid) 1L else 0L)
        statement.bindLong(14, entity.dubbing.toLong())
        statement.bindLong(15, if (entity.exclusive) 1L else 0L)
        statement.bindText(16, entity.coverUrl)
        statement.bindText(17, entity.title)
        statement.bindText(18, entity.description)
        statement.bindLong(19, entity.episodeTotal.toLong())

        // Tags are serialized with the Gson instance held by the database's writeLock, and a null
        // tag list binds SQL NULL rather than JSON text.
        val typeConverters = converters.writeLock
        val tagsJson = entity.tags?.let { typeConverters.gson.value.toJson(it) }
        if (tagsJson == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, tagsJson)
        }

        statement.bindLong(21, entity.rank.toLong())
        statement.bindText(22, entity.customTitle)
        statement.bindText(23, entity.region)
        statement.bindText(24, entity.tagline)
        statement.bindText(25, entity.label)
        statement.bindLong(26, entity.weight.toLong())
        statement.bindLong(27, entity.stage.toLong())
        statement.bindLong(28, entity.stageCount.toLong())
        statement.bindLong(29, entity.tier.toLong())
        statement.bindLong(30, entity.version.toLong())
    }

    /**
     * The cast is unchecked, so every element must be a DramaSummary; any other element raises a
     * ClassCastException only when insert reaches it during iteration.
     */
    @Suppress("UNCHECKED_CAST")
    override fun writeAll(connection: SQLiteConnection, items: List<*>) = insert(connection, items as Iterable<DramaSummary>)

    /** [bind] for [RowBinder]. */
    fun bindRow(statement: SQLiteStatement, entity: DramaSummary) = bind(statement, entity)
}
