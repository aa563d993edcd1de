/*
 * Runs the drama store's SQL against a Room database through Room's performSuspending, with one
 * suspend method per statement. Each method decodes its SQL with StoreCipherKey.VALUE and wraps
 * it, with its arguments, in a statement object. It then passes Room's isReadOnly and
 * inTransaction flags for that statement. The two list methods build their SQL in pieces, with one
 * placeholder per list element.
 */
package com.zaldavik.drama

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AppDatabase(@JvmField val database: RoomDatabase) {
    
    @JvmField
    val writeLock = MultiTypeWrapper(1)
    
    /**
     * dao is built from this during construction, and queryCache below reads it. Kotlin runs
     * property initializers in declaration order, so moving queryCache above dao would hand
     * RowBinder a null.
     */
    @JvmField
    val dao: RecordInsertAdapter = RecordInsertAdapter(this)

    /** Binds [dao]'s rows ([ActionHandler2] 15). */
    val queryCache = RowBinder(dao)

    @JvmField
    val cache = QueryCache()
    
    suspend fun saveEntry(key: String, value: Int) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        // The flags are isReadOnly=false and inTransaction=true, so this write runs inside a Room
        // transaction, as the other writes here do.
        performSuspending(database, false, true, StringIntStatement(sql, value, key, 0))
    }
    
    suspend fun queryByKey(key: String): Boolean? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        // This read is read-only and runs outside a transaction. KeyStatement also serves
        // deleteByKey and findByKey, which differ only in the trailing number and the result type.
        return performSuspending(database, true, false, KeyStatement(sql, key, 1))
    }

    suspend fun replaceAll(entities: List<DramaSummary>) {
        performSuspending(database, false, true, BatchWriter(15, this, entities))
    }

    suspend fun insertBatch(sensitiveWords: List<String>) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        // 每个元素一个占位符
        appendPlaceholders(builder, sensitiveWords.size)
        val sql = builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)).toString()
        // The placeholder count comes from sensitiveWords.size, so this statement receives that
        // same list; three words give "?,?,?".
        val writerFn = BatchInsertStatement(sql, sensitiveWords, 1)
        performSuspending(database, false, true, writerFn)
    }

    suspend fun deleteByKey(key: String) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        performSuspending(database, false, true, KeyStatement<Unit>(sql, key, 0))
    }
    
    suspend fun updateTimestamp(key: String, categoryId: Boolean, timestamp: Long) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        // TimestampStatement takes timestamp, sql, key and the flag in a different order from this
        // method's parameters, so edits must keep those positions.
        performSuspending(database, false, true, TimestampStatement(timestamp, sql, key, categoryId))
    }
    
    suspend fun deleteBatch(ids: List<String?>): List<DramaSummary?> {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        // 每个元素一个占位符
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)).toString()
        // There is one placeholder per entry of ids, null entries included, and
        // performSuspending's result is cast to the list type below.
        val readerFn = StatementQuery(sql, ids, this, 4)
        @Suppress("UNCHECKED_CAST")
        return performSuspending(database, true, false, readerFn) as List<DramaSummary?>
    }
    
    /** Every stored drama. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllDramas(): List<DramaSummary> = ShortPlayUtils.queryItems(this, null) as List<DramaSummary>

    /** The stored dramas that were watched, the most recently watched first. */
    suspend fun getRecentDramas(): List<DramaSummary> =
        getAllDramas().filter { it.seenAt > 0L }.sortedByDescending { it.seenAt }

    @Suppress("UNCHECKED_CAST")
    suspend fun runTransaction(): List<DramaSummary> {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        // This call is read-only yet inTransaction is true, so QueryTask's work runs inside one
        // Room transaction.
        return performSuspending(database, true, true, QueryTask(sql, this, 2)) as List<DramaSummary>
    }

    suspend fun findByKey(key: String): DramaSummary? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        // Unlike queryByKey and findFirst, this lookup is not marked read-only and runs in a
        // transaction.
        return performSuspending(database, false, true, KeyStatement<DramaSummary?>(sql, key, 2))
    }

    suspend fun findFirst(key: String): DramaSummary? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        val query = AdCallbackTask(key, sql, 4, this)
        return performSuspending(database, true, false, query) as DramaSummary?
    }
}
