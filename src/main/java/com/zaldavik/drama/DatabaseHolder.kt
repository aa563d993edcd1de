/*
 * Opens or reuses the app's Room database and runs raw write statements for lists of ids against
 * it. Each statement is a decoded prefix, one ? placeholder per id joined by a decoded separator,
 * and a closing parenthesis, with the ids bound as strings. The suspend variant first tries the
 * DAO and falls back to such a statement only when that call throws.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung as AppDatabase

/**
 * 数据库持有者。
 * 负责初始化 Room 实例并提供写操作的入口。
 */
class DatabaseHolder(context: Context) {

    /**
     * Reuses the shared instance when set; otherwise builds one under a lock on the database type,
     * with the 1-to-2 migration registered before build, and stores it for later holders.
     */
    val database: AppDatabase = AppDatabase.instance ?: synchronized(AppDatabase) {
        val builder = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes),
        )
        builder.addMigrations(AppDatabase.migration1To2)
        val created = builder.build()
        AppDatabase.instance = created
        created
    }
    val itemDao = database.dao()

    fun deleteItems(ids: List<Any>) {
        if (ids.isEmpty()) return
        val writableDb = openWritableDatabase()
        // For ids [4, 9] this gives two ? marks joined by the separator, bound as "4" and "9" in
        // list order.
        val namesStr = ids.joinToString(
            StringDecoder.xorDecode(byteArrayOf(67), ByteKeyHolderList.keyBytes)
        ) { "?" }
        val prefix = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        val deleteQuery = prefix + namesStr + ")"
        writableDb.execSQL(deleteQuery, ids.map { it.toString() }.toTypedArray())
    }

    /** Puts the rows with these ids back in the queue (their hidden UPDATE takes the ids as parameters). */
    fun resetItems(ids: List<Any>) {
        if (ids.isEmpty()) return
        val placeholders = ids.joinToString(StringDecoder.xorDecode(byteArrayOf(67), ByteKeyHolderList.keyBytes)) { "?" }
        val update = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes) + placeholders + ")"
        openWritableDatabase().execSQL(update, ids.map { it.toString() }.toTypedArray())
    }

    /**
     * DAO 调用失败时，改用原始 SQL 语句执行。
     */
    suspend fun deleteItemsSuspend(ids: List<Any>) {
        if (ids.isEmpty()) return

        // Any Throwable from the DAO, cancellation included, leads to the raw fallback, whose own
        // failure is caught too.
        try {
            itemDao.queryItems(ids)
        } catch (e: Throwable) {
            Logger2.getInstance()
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
            try {
                val namesStr = ids.joinToString(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
                ) { "?" }
                val prefix = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
                val deleteQuery = prefix + namesStr + ")"

                openWritableDatabase().execSQL(deleteQuery, ids.map { it.toString() }.toTypedArray())
            } catch (e2: Throwable) {
                Logger2.getInstance()
                StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
            }
        }
    }

    /**
     * 获取可写数据库
     */
    fun openWritableDatabase(): SupportSQLiteDatabase {
        return database.openHelper.writableDatabase
    }
}
