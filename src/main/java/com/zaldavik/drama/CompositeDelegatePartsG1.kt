package com.zaldavik.drama

import android.animation.Animator
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.view.View
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONObject

// What CompositeDelegate's roles name and no file declares. Its header's Loader2, ResponseCallback and
// PlayerEventListener are other classes of the tree under those names; its roles of those names are
// Releasable2, CallResultCallback and PlayerEventCallback.

/** Reads an image header's bytes and numbers from a stream. */
interface ByteReader {
    @Throws(IOException::class)
    fun read(): Short

    @Throws(IOException::class)
    fun skip(count: Long): Long

    @Throws(IOException::class)
    fun read(buffer: ByteArray, count: Int): Int

    @Throws(IOException::class)
    fun readInt(): Int
}

/** Makes the animator a view appears with. */
interface AnimatorFactory {
    fun createAnimator(view: View): Animator
}

/** Holds a tag. */
interface TargetHolder {
    fun getTag(): Any?
}

/** Told when an ad has loaded. */
interface Transformation {
    fun onAdLoaded()
}

/** Gives the result a list of parsed parts resolves to. */
interface ResultResolver {
    fun resolveResult(list: ArrayList<*>): Any?
}

/** Released when done with. */
interface Releasable2 {
    fun release2()
}

/** Told how a call ended: with its response or with a failure. */
interface CallResultCallback {
    fun resumeWithException(call: RequestCall, error: Throwable)

    fun resumeWithValue(call: RequestCall, response: ApiResponse<*>)
}

/** Told of the player's clicks and unlocks. */
interface PlayerEventCallback {
    fun onInterceptClick(): Boolean

    fun onShortPlayUnlocked()
}

/** A call a [CallResultCallback] is told about; it carries nothing the callback reads. */
class RequestCall

/** A byte buffer that grows as it is written. */
class GrowableBuffer(initialSize: Int) : ByteArrayOutputStream(initialSize)

/** Values kept in a [KeyValueDatabase] ([secondary]) through a cipher over [key] ([primary]). */
class EncryptedPreferences(context: Context, name: String, @JvmField val key: String) {
    @JvmField val primary: Any = StringCipher(key)
    @JvmField val secondary: Any = KeyValueDatabase(context, name)
}

/** A context and the kind of help asked of it. */
class ContextHelper(@JvmField val context: Context, @JvmField val kind: Int)

/** A table of string values by key. */
class KeyValueDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    @JvmField val database: SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME (key TEXT PRIMARY KEY, value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    @Synchronized
    fun get(key: String): String? =
        database.query(TABLE_NAME, arrayOf("value"), "key = ?", arrayOf(key), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    @Synchronized
    fun put(key: String, value: String) {
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        @JvmField val TABLE_NAME = "preferences"
    }
}

/** A model loader that keeps its models in [cache]; the HTTP fetcher it would load them with is nowhere in the tree. */
class CachedModelLoader(@JvmField val cache: CompositeDelegate) : Loader3 {
    override fun canHandle(model: Any?): Boolean = false

    override fun load(model: Any?, width: Int, height: Int, encodeOptions: EncodeOptions?): LoadRequest? = null
}

/** A configuration read from JSON. */
class JsonConfigHolder {
    @JvmField var config: JSONObject? = null
}

/** A task posted on [handler], [delayMillis] apart; what it watches is not told. */
class ScheduledTask(@JvmField val handler: Handler, @JvmField val delayMillis: Long) : Runnable {
    override fun run() {
    }
}

/** The stream ended before what was to be read. */
class EndOfStreamException : IOException()

/** Turns a list of parsed parts into an expression ([ChainedHandler]); fails with a message when it cannot. */
abstract class ExpressionEvaluator {
    abstract fun evaluate(list: ArrayList<*>): ChainedHandler

    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The ad-quality state: the listener told of ads shown and closed. */
class AdQualityState {
    @JvmField var adListener: ISAdQualityAdListener? = null
}

/** Holds the ad-quality state. */
class AdQualityController(@JvmField val state: Any?)

/** The ads loaded, by ad unit. */
class AdStore {
    @JvmField val loadedAds = HashMap<String, LoadedAd>()
}

/** An ad that has loaded. */
class LoadedAd

enum class PlayerCommand { UNLOCKED }

/** Carries out the player's commands. */
interface CommandHandler {
    fun handleCommand(command: PlayerCommand)
}
