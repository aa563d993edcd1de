/*
 * Takes a batch of stored entries and hands it to EventUploader. Expired ids are cleaned first.
 * Then one transaction reads up to 20 rows accepted by ListUnwrapper.isToday and runs a statement
 * over their ids. Each JSON payload becomes an AnalyticsEvent, with one nested JSON field
 * flattened into params. The result is true when nothing was pending or the upload succeeded;
 * otherwise the ids go to resetItems.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EntryLoadCoroutine(private val store: DatabaseHolder) {
    suspend fun loadEntries(): Boolean {
        // Cleaning finishes on the IO dispatcher before the transaction begins.
        withContext(Dispatchers.IO) { ExpiredIdsCleaner(store).clean() }
        val database = store.openWritableDatabase()
        val collected = mutableListOf<EntryRecord>()

        database.beginTransaction()
        val entries: List<EntryRecord> = try {
            // Column 0 is the row id and column 1 the JSON payload. Rows with a null payload or no
            // parseable timestamp are skipped and don't count toward the 20.
            database.query(StringDecoder.xorDecode(byteArrayOf(60, 38, 125, 113, 119, 109, 79, 10, 85, 24, 20, 92, 25, 6, 95, 64, 20, 127, 61, 44, 124, 20, 64, 75, 14, 0, 90, 93, 90, 94, 48, 6, 71, 81, 90, 77, 28, 67, 102, 124, 113, 107, 42, 67, 66, 64, 85, 77, 10, 67, 12, 20, 4, 25, 32, 49, 117, 113, 102, 25, 45, 58, 17, 93, 80, 25, 46, 48, 114, 20, 120, 112, 34, 42, 101, 20, 5, 9, 95), ByteKeyHolderList.keyBytes)).use { cursor ->
                while (cursor.moveToNext() && collected.size < 20) {
                    val timestampMs = cursor.getLong(0)
                    val json = cursor.getString(1) ?: continue
                    val timestamp = ListUnwrapper.parseLongField(json) ?: continue
                    if (ListUnwrapper.isToday(timestamp)) {
                        collected += EntryRecord(timestampMs, json, 1)
                    }
                }
            }
            // With nothing collected, setTransactionSuccessful is never called, so endTransaction
            // commits nothing.
            if (collected.isEmpty()) {
                emptyList()
            } else {
                // One "?" per entry, joined by the decoded separator: 3 entries give 3
                // placeholders bound to 3 ids.
                val ids = collected.joinToString(separator = StringDecoder.xorDecode(byteArrayOf(67), ByteKeyHolderList.keyBytes), transform = { "?" })
                database.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes) + ids + ")", collected.map { it.id }.toTypedArray())
                // Marked only after execSQL succeeds, so an exception there rolls back and
                // propagates.
                database.setTransactionSuccessful()
                collected
            }
        } finally {
            database.endTransaction()
        }
        // Nothing pending counts as success.
        if (entries.isEmpty()) return true

        // The TypeToken keeps the generic map type for Gson. JSON numbers arrive as Number and are
        // converted with toLong.
        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        val events = entries.map { entry ->
            val fields: HashMap<String, Any?> = GsonProvider.GSON.fromJson(entry.payload, type)
            // A missing or mistyped field falls back to an empty name or to 0.
            val event = AnalyticsEvent(
                fields[StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)] as? String ?: "",
                (fields[StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)] as? Number)?.toLong() ?: 0L
            )
            for ((key, value) in fields) {
                // The nested JSON string's non-null fields go into params. If it fails to parse,
                // none of them are added.
                if (key == StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)) {
                    val nested = value as? String ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
                    try {
                        val nestedFields: HashMap<String, Any?> = GsonProvider.GSON.fromJson(nested, type)
                        for ((nestedKey, nestedValue) in nestedFields) {
                            if (nestedValue != null) {
                                event.params.put(nestedKey, EntryRecord.normalizeValue(nestedValue))
                            }
                        }
                    } catch (e: Exception) {
                        // malformed nested JSON is skipped
                    }
                    continue
                }
                // Every other key goes on the event, with null stored as an empty string.
                event.put(key, EntryRecord.normalizeValue(value ?: ""))
            }
            event
        }
        val ids = entries.map { it.id }

        return try {
            when (EventUploader.upload(events)) {
                is UploadResult.Success -> {
                    // Only Success deletes the rows. Failure or any exception resets them and
                    // returns false.
                    store.deleteItems(ids)
                    true
                }
                is UploadResult.Failure -> {
                    store.resetItems(ids)
                    false
                }
            }
        } catch (e: Exception) {
            store.resetItems(ids)
            false
        }
    }
}
