package com.zaldavik.drama

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AppDatabase(@JvmField val database: RoomDatabase) {
    
    @JvmField
    val writeLock = MultiTypeWrapper(1)
    
    @JvmField
    val dao: RecordInsertAdapter = RecordInsertAdapter(this)

    @JvmField
    val cache = QueryCache()
    
    suspend fun saveEntry(key: String, value: Int) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DBUtil.zZ5Z2(database, continuation, StringIntStatement(sql, value, key, 0), false, true)
        }
    }
    
    suspend fun queryByKey(key: String): MessageEntity2? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            DBUtil.zZ5Z2(database, continuation, KeyStatement(sql, key, 1), true, false)
        }
    }

    suspend fun replaceAll(entities: List<MessageEntity>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DBUtil.zZ5Z2(database, continuation, BatchWriter(15, this, entities), false, true)
        }
    }

    suspend fun runTransaction(): SyncResult {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            DBUtil.zZ5Z2(database, continuation, QueryRowsFunction(sql, this, 2), true, true)
        }
    }

    suspend fun insertBatch(sensitiveWords: List<String>) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        // 每个元素一个占位符
        StringUtil.z2zz(sensitiveWords.size, builder)
        val sql = builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)).toString()
        val writerFn = BatchInsertStatement(sql, sensitiveWords, 1)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DBUtil.zZ5Z2(database, continuation, writerFn, false, true)
        }
    }

    suspend fun findByKey(key: String): GuideResponse? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            DBUtil.zZ5Z2(database, continuation, KeyStatement(sql, key, 2), false, true)
        }
    }

    suspend fun deleteByKey(key: String) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DBUtil.zZ5Z2(database, continuation, KeyStatement(sql, key, 0), false, true)
        }
    }
    
    suspend fun updateTimestamp(key: String, categoryId: Boolean, timestamp: Long) {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DBUtil.zZ5Z2(database, continuation, TimestampStatement(timestamp, sql, key, categoryId), false, true)
        }
    }
    
    suspend fun deleteBatch(ids: List<String?>): List<SubscribeEntity?> {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE))
        // 每个元素一个占位符
        StringUtil.z2zz(ids.size, builder)
        val sql = builder.append(StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)).toString()
        val readerFn = StatementQuery(sql, ids, this, 4)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            DBUtil.zZ5Z2(database, continuation, readerFn, true, false)
        }
    }
    
    suspend fun findFirst(key: String): MessageEntity? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        val query = AdCallbackTask(key, sql, 4, this)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            DBUtil.zZ5Z2(database, continuation, query, true, false)
        }
    }
}
