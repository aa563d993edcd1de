/*
 * Tells Room how to build, drop, open, migrate and check the SQLite schema of the database held by
 * Segrargu_Impl, and the validation step checks one table. Room drives the hooks. createAllTables
 * runs on a fresh file before onCreate, and onPreMigrate and onPostMigrate bracket migrations.
 * onValidateSchema compares the expected table against the one on disk, and onOpen sets up the
 * invalidation tracker once the connection is ready. Every SQL text, table name, column name and
 * identity hash comes at runtime from StringDecoder.xorDecode or ByteKeys.decode, so the schema
 * can only be read by running those decoders.
 */
package com.zaldavik.drama

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import zalrono.sticrea.bolbonus.ovebistr.Segrargu_Impl

/**
 * Schema version 11 is handed to Room together with two decoded identity hashes. Room compares the
 * version with the one stored in the file to decide whether to create the database, migrate it or
 * open it as is. It uses the hash to catch a schema that changed without a version bump. Changing
 * the tables without raising this number and updating the hashes makes existing files fail Room's
 * identity check.
 */
class DatabaseOpenDelegate(val database: Segrargu_Impl) : RoomOpenDelegate(11, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {
    /**
     * Runs only when a new database is created. The three statements execute in order on the given
     * connection, so a statement that relies on something made by an earlier one must stay after
     * it. Any SQL error propagates and aborts creation.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }

    /**
     * Used on Room's destructive fallback path. It must remove everything createAllTables built,
     * so that a following createAllTables starts from an empty schema.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }

    // Hook with no work besides decoding a string.
    override fun onCreate(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onOpen(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val trackStatus = Segrargu_Impl.TrackStatus
        // The invalidation tracker has to be set up on every open so that observers of these
        // tables are told about writes. Without this call, observed queries stop receiving
        // updates.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // FTS sync triggers are removed before any migration runs, so migration steps that change
        // FTS-backed tables do not fire triggers left over from the old schema.
        dropFtsSyncTriggers(connection)
    }

    // Hook with no work besides decoding a string.
    override fun onPostMigrate(connection: SQLiteConnection) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Builds the expected TableInfo in memory, reads the real one through the connection and
     * reports whether they are equal. Room calls this after creation or migration and treats a
     * false result as a fatal schema mismatch.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // LinkedHashMap keeps insertion order, so the mismatch message lists columns in the order
        // they are declared here; the equality check itself matches columns by name. A repeated
        // decoded name would overwrite the earlier entry.
        val _columns: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // Each Column takes a name, an SQL type, a notNull flag, a primary-key position, a default
        // value and a creation source. This first entry is the only one with position 1, which
        // makes it the sole primary-key column. Every entry in this method requires NOT NULL and
        // has no default.
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 1, null, 1))
        // Position 0 marks a column outside the primary key. The remaining puts all follow this
        // pattern and differ only in the decoded name and type.
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), true, 0, null, 1))
        _columns.put(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), TableInfo.Column(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        _columns.put(ByteKeys.decode(byteArrayOf()), TableInfo.Column(ByteKeys.decode(byteArrayOf()), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        _columns.put(ByteKeys.decode(byteArrayOf()), TableInfo.Column(ByteKeys.decode(byteArrayOf()), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        _columns.put(ByteKeys.decode(byteArrayOf()), TableInfo.Column(ByteKeys.decode(byteArrayOf()), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        _columns.put(ByteKeys.decode(byteArrayOf()), TableInfo.Column(ByteKeys.decode(byteArrayOf()), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        _columns.put(ByteKeys.decode(byteArrayOf()), TableInfo.Column(ByteKeys.decode(byteArrayOf()), ByteKeys.decode(byteArrayOf()), true, 0, null, 1))
        // Empty sets mean the check expects the table to have no foreign keys and no indices.
        // Adding either in createAllTables without listing it here makes validation fail.
        val _foreignKeys: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        val _indices: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _info: TableInfo = TableInfo(ByteKeys.decode(byteArrayOf()), _columns, _foreignKeys, _indices)
        val _tableName: String = ByteKeys.decode(byteArrayOf())
        // TableInfo.read inspects the live table through the connection, so the result reflects
        // the file after any migrations have already run.
        val _existing: TableInfo = TableInfo.read(connection, _tableName)
        if (!_info.equals(_existing)) {
            // The message joins decoded text, the expected TableInfo, more decoded text and the
            // found TableInfo. A failure therefore shows both table descriptions one after the
            // other for comparison.
            return RoomOpenDelegate.ValidationResult(false, ByteKeys.decode(byteArrayOf()) + _info + ByteKeys.decode(byteArrayOf()) + _existing)
        }
        // A null message goes with a valid result, because Room only reads the message when
        // validation fails.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
