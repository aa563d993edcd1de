package com.zaldavik.drama

import android.content.Context
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase

// The classes StateHolder's library-copy roles name and the tree had nowhere (written from StateHolder's lines).

/** A client's session (StateHolder kind 13): the app context and the session's name. */
class ClientSession(@JvmField val context: Context, @JvmField val name: String)

/** The bytes a client descriptor is made with when none are given. */
object ClientConstants {
    @JvmField
    val defaultBytes = ByteArray(0)
}

/** Reads the app's package info. */
object PackageInfoReader {
    @JvmStatic
    fun read(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }
}

/** What a client session is described by: the app's package, its package info, the client key and the bytes given. */
class ClientDescriptor(
    @JvmField val packageName: String,
    @JvmField val appInfo: PackageInfo?,
    @JvmField val clientKey: String,
    @JvmField val bytes: ByteArray,
)

/** Loads a cached video's info once its preload ended (StateHolder.onSuccess): it is cached, so the callback hears success. */
object VideoInfoLoader {
    @JvmStatic
    fun load(info: CachedVideoInfo, callback: ResultCallback8?) {
        callback?.onSuccess()
    }
}

/** The table store of StateHolder's database role: tells whether a table is there. */
class PersistenceStore(@JvmField val kind: Int) {
    fun hasDuplicate(db: SQLiteDatabase?, tableName: String): Boolean {
        if (db == null) return false
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(tableName)).use {
            return it.moveToFirst()
        }
    }
}

/**
 * The image loader's load of a request's source (StateHolder kind 10 hears its fetcher): the load started now
 * ([mediaLoad]), who hears how it ends ([listener]), the key it was asked under, its settings, and the data kept to
 * write to the disk cache first ([loadEvent]).
 */
class SourceLoadJob(
    @JvmField val listener: SourceLoadListener,
    @JvmField val loadConfig: SourceLoadConfig,
) {
    @JvmField
    @Volatile
    var mediaLoad: LoadRequest? = null

    @JvmField
    var originKey: CharsetConstants? = null

    @JvmField
    var loadEvent: Any? = null
}

/** Hears a [SourceLoadJob]'s data, its failure, or that it must run again (with the reason's code). */
interface SourceLoadListener {
    fun onFetchReady(key: CharsetConstants?, data: Any?, fetcher: DataFetcher2, dataSource: Int, originKey: CharsetConstants?)

    fun onFetchFailed(key: CharsetConstants?, error: Exception, fetcher: DataFetcher2, dataSource: Int)

    fun reschedule(reason: Int)
}

/** A [SourceLoadJob]'s settings: which data the disk cache keeps. */
class SourceLoadConfig(@JvmField val cachePolicy: DiskCacheStrategy)
