/*
 * Room database whose only data access goes through the abstract EntryDao, with a companion that
 * holds the shared instance and the schema migration from version 1 to 2.
 */
package alrodor.conskres.healothe.sanctioti.domnclud.emeranc

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zaldavik.drama.ByteKeyHolderList
import com.zaldavik.drama.EntryDao
import com.zaldavik.drama.StringDecoder

abstract class Devotoung : RoomDatabase() {
    abstract fun dao(): EntryDao

    companion object DatabaseCompanion {
        @Volatile
        var instance: Devotoung? = null
        /**
         * Runs a single SQL statement decoded at migration time; Room applies it only when it is
         * added to the database builder.
         */
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
            }
        }
    }
}
