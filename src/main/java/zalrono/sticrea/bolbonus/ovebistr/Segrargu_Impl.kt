/*
 * Room database implementation for Segrargu. It gives Room its open delegate, its invalidation
 * tracker, and its type-converter and auto-migration metadata, and it hands out one AppDatabase
 * instance that is built on first use. No auto-migrations or spec classes are registered, and the
 * tracker is built with empty shadow-table and view maps.
 */
package zalrono.sticrea.bolbonus.ovebistr

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import com.zaldavik.drama.AppDatabase
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DatabaseOpenDelegate
import com.zaldavik.drama.MultiActionFunction2
import com.zaldavik.drama.StringDecoder

import kotlin.reflect.KClass

public class Segrargu_Impl : Segrargu() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to getDao build the instance
   * once and every later call reuses it.
   */
  private val daoLazy: Lazy<AppDatabase> = lazy { MultiActionFunction2(this, 16).invoke() as AppDatabase }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = DatabaseOpenDelegate(this)
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With empty maps, no table is treated as shadowed and no view is tied to its underlying
    // tables for invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
  }

  public override fun clearAllTables() {
    super.performClear(false, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // AppDatabase is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(AppDatabase::class, emptyList())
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

  public override fun getDao(): AppDatabase = daoLazy.value

  /**
   * Exposes the inherited internalInitInvalidationTracker inside this module so it can be run with
   * an open connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  companion object TrackStatus {
    const val INITIAL_VALUE: Int = 0
  }
}
