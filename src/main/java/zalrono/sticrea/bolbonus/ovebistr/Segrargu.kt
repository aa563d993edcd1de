/*
 * Defines the app's Room database and the steps that upgrade its stored schema from version 2 to
 * version 11. The companion's create builds a new database and registers nine migrations, each
 * covering one version step. When an older database file is opened, Room runs the steps in order,
 * so a file at version 7 runs 7→8, 8→9, 9→10 and then 10→11. Each migration runs SQL strings that
 * StringDecoder.xorDecode produces from ByteKeys.key, in the order they are written.
 */
package zalrono.sticrea.bolbonus.ovebistr

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zaldavik.drama.AppDatabase
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DatabaseLock
import com.zaldavik.drama.StringDecoder

/**
 * Local Room database with its schema migrations from version 2 up to 11.
 */
abstract class Segrargu : RoomDatabase() {
    /**
     * Abstract accessor that Room's generated subclass implements; it is the way callers reach the
     * queries.
     */
    abstract fun getDao(): AppDatabase

    companion object {
        /**
         * Volatile so that a value written by one thread is seen by other threads; nothing in this
         * file assigns it, and create does not read it.
         */
        @Volatile
        @JvmField
        var instance: Segrargu? = null
        @JvmField
        val lock = DatabaseLock()

        @JvmField
        val MIGRATION_2_3 = Migration2To3()
        @JvmField
        val MIGRATION_3_4 = Migration3To4()
        @JvmField
        val MIGRATION_4_5 = Migration4To5()
        @JvmField
        val MIGRATION_5_6 = Migration5To6()
        @JvmField
        val MIGRATION_6_7 = Migration6To7()
        @JvmField
        val MIGRATION_7_8 = Migration7To8()
        @JvmField
        val MIGRATION_8_9 = Migration8To9()
        @JvmField
        val MIGRATION_9_10 = Migration9To10()
        @JvmField
        val MIGRATION_10_11 = Migration10To11()

        /**
         * Each call builds a new database object. Passing applicationContext keeps the database
         * from holding a shorter-lived Context. No destructive fallback is set, so opening a file
         * whose version has no chain of migrations up to 11 throws instead of erasing data.
         */
        @JvmStatic
        fun create(context: Context): Segrargu =
            Room.databaseBuilder(context.applicationContext, Segrargu::class.java, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
                    MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
                .build()
    }

    class Migration2To3 : Migration(2, 3) {
        /**
         * The upgrade runs inside the open helper's transaction, so if any statement throws, the
         * version step is rolled back.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            // The key is read once and reused for every statement in this step.
            val k = ByteKeys.key
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
        }
    }
    class Migration3To4 : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val k = ByteKeys.key
            // Statements run left to right and then line by line, so a later one can depend on
            // changes made by an earlier one.
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
        }
    }
    class Migration4To5 : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val k = ByteKeys.key
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
        }
    }
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val k = ByteKeys.key
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
        }
    }
    class Migration6To7 : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) { db.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) }
    }
    class Migration7To8 : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) { db.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) }
    }
    class Migration8To9 : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) { db.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) }
    }
    class Migration9To10 : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val k = ByteKeys.key
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k)); db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
            db.execSQL(StringDecoder.xorDecode(byteArrayOf(), k))
        }
    }
    class Migration10To11 : Migration(10, 11) {
        /**
         * This is the last step, and it must match version 11 of the entity schema that Room
         * checks after the migration.
         */
        override fun migrate(db: SupportSQLiteDatabase) { db.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) }
    }
}
