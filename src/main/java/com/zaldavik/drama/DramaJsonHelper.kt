package com.zaldavik.drama

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.shortplay.api.ShortPlay
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.text.DateFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's helpers for drama keys, server answers, headers and the stored play records, under
 * the name most of the tree calls them by. The work is ShortPlayUtils' (the same helpers under
 * another name) wherever it has it. Subclasses are one-step result handlers.
 */
abstract class DramaJsonHelper {

    /** Adds [value] to what [state] collects. */
    open fun dispatchResult(state: CollectState, value: Any?) {
        throw UnsupportedOperationException()
    }

    /** Puts the request parameter [value] into [builder]. */
    open fun dispatchResult(builder: RequestBuilder, value: Any?) {
        throw UnsupportedOperationException()
    }

    companion object {
        /** Offsets are not negative. */
        @JvmField
        val offsetValidator: BufferPool2 = BufferPool2(21)

        /** The same check, as the integer templates name it. */
        @JvmField
        val pool: BufferPool2 = offsetValidator

        @JvmStatic
        fun startActivityWithIntent(activity: Activity, target: Class<*>, intent: Intent) =
            ShortPlayUtils.startActivityWithIntent(activity, target, intent)

        @JvmStatic
        fun startFragmentActivity(activity: FragmentActivity, target: Class<*>) =
            ShortPlayUtils.startFragmentActivity(activity, target)

        @JvmStatic
        fun buildVidKey(info: DramaInfo): String = ShortPlayUtils.buildVidKey(info)

        /** The key a drama is opened under in the player router. */
        @JvmStatic
        fun toJson(info: DramaInfo): String = buildVidKey(info)

        @JvmStatic
        fun buildPlayKey(play: ShortPlay): String = ShortPlayUtils.buildPlayKey(play)

        @JvmStatic
        fun buildPrefixedName(record: ParcelableRecord2): String = ShortPlayUtils.buildPrefixedName(record)

        @JvmStatic
        fun checkHeaderName(name: String) = ShortPlayUtils.checkHeaderName(name)

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) = ShortPlayUtils.checkHeaderValue(value, name)

        @JvmStatic
        fun headersOf(headers: Map<*, *>) = ShortPlayUtils.headersOf(headers)

        @JvmStatic
        fun isSuccessResponse(json: String?): Boolean = ShortPlayUtils.isSuccessResponse(json)

        @JvmStatic
        fun isNullOrEmpty(sequence: CharSequence?): Boolean = ShortPlayUtils.isNullOrEmpty(sequence)

        @JvmStatic
        fun resetStoredValue() = ShortPlayUtils.resetStoredValue()

        @JvmStatic
        fun getDateFormat(): DateFormat = ShortPlayUtils.getDateFormat()

        /** The language the content is shown in. */
        @JvmStatic
        fun getCurrentLanguage(): String = CurrentUserId.currentLanguage()

        /** Stores the dramas of [list] (callers pass DramaSummary lists); a list of words goes to the word table. */
        @Suppress("UNCHECKED_CAST")
        suspend fun runOnIoDispatcher(db: AppDatabase, list: List<*>) =
            if (list.all { it is DramaSummary }) ShortPlayUtils.runOnIoDispatcher(db, list as List<DramaSummary>)
            else ShortPlayUtils.runOnIoDispatcher(db, list.map { it.toString() })

        @Suppress("UNCHECKED_CAST")
        suspend fun <T> queryItems(db: AppDatabase, name: String?): List<T> =
            ShortPlayUtils.queryItems(db, name) as List<T>

        suspend fun <T> list(db: AppDatabase, name: String?): List<T> = queryItems(db, name)

        @Suppress("UNCHECKED_CAST")
        suspend fun <T> queryItemsAsync(db: AppDatabase, name: String?): List<T> =
            ShortPlayUtils.queryItemsAsync(db, name) as List<T>

        @Suppress("UNCHECKED_CAST")
        suspend fun <T> queryItemsWithCount(db: AppDatabase, name: String): List<T> =
            ShortPlayUtils.queryItemsWithCount(db, name) as List<T>

        suspend fun fetchSourceBytes(source: ChainSource): SavedCall = ShortPlayUtils.fetchSourceBytes(source)

        /** [fetchSourceBytes] for a hand-written state machine: the saved call, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun save(source: ChainSource, continuation: Continuation<Any?>): Any? {
            val fetch: suspend ChainSource.() -> SavedCall = { fetchSourceBytes(this) }
            return fetch.startCoroutineUninterceptedOrReturn(source, continuation)
        }
    }
}
