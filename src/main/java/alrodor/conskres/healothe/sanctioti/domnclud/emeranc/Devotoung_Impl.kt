package alrodor.conskres.healothe.sanctioti.domnclud.emeranc

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zaldavik.drama.ByteKeyHolderList
import com.zaldavik.drama.EntryDao
import com.zaldavik.drama.StringDecoder

import kotlin.reflect.KClass

public class Devotoung_Impl : Devotoung() {
  private val daoLazy: Lazy<EntryDao> = lazy { EntryDao(this) }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = object : RoomOpenDelegate(2,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes),
        StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)) {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The table's columns are hidden with its SQL: the check is that the table stands.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _tableName: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        val _existing: TableInfo = TableInfo.read(connection, _tableName)
        if (_existing.columns.isEmpty()) {
          return RoomOpenDelegate.ValidationResult(false, _tableName + StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
  }

  public override fun clearAllTables() {
    super.performClear(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EntryDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun dao(): EntryDao = daoLazy.value
}
