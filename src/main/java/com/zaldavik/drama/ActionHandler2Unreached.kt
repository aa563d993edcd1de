package com.zaldavik.drama

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.Ref

/*
 * Branches moved out of ActionHandler2's dispatch unchanged: the app constructs ActionHandler2 with none of
 * these case numbers, and they name classes and members the tree has nowhere (AdConfig, EntityWriter,
 * AppDatabase.dao / queryCache, AnalyticsEvents.levelEvents, EventReporter.logEvent, FeedViewModel.source).
 * This file stays on the exclusion list.
 */
internal fun actionHandler2UnreachedCase(caseId: Int, owner: Any?, argument: Any?, p1: Any?): Any? {
        return when (caseId) {
            12 -> {
                val s = p1 as String
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                if (AnalyticsEvents.levelEvents.contains(s)) {
                    val ref = owner as Ref.IntRef
                    ref.element++
                    if (ref.element >= 3) {
                        ref.element = 0
                        EventReporter.logEvent("af_level_achieved")
                        val listenerRef = argument as Ref.ObjectRef<Function1<*, *>?>
                        val listener = listenerRef.element
                        if (listener != null) {
                            AdConfig.removeListener(listener)
                            listenerRef.element = null
                        }
                    }
                }
                Unit
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                val holder = owner as CallbackHolder
                (holder.writer as EntityWriter).writeAll(connection, argument as ArrayList<*>)
                Unit
            }
            14 -> {
                val connection = p1 as SQLiteConnection
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val db = owner as AppDatabase
                val queryCache = argument as ArrayList<*>
                db.dao.writeAll(connection, queryCache)
                Unit
            }
            15 -> {
                val connection = p1 as SQLiteConnection
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val adapter = (owner as AppDatabase).queryCache
                val list = argument as List<*>?
                if (list != null) {
                    connection.prepare(StringCipher.decode(byteArrayOf(), CipherKeys.key)).use { statement ->
                        for (item in list) {
                            if (item != null) {
                                adapter.bind(statement, item)
                                statement.step()
                                statement.reset()
                                getLastInsertedRowId(connection)
                            }
                        }
                    }
                }
                Unit
            }
            24 -> {
                val throwable = p1 as Throwable?
                val viewModel = owner as FeedViewModel
                val onError = argument as ViewStateHandler
                if (throwable != null) {
                    StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    viewModel.source
                    StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    throwable.message
                    val errorText = throwable.message ?: StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    val errorInfo = WrappedValue(ErrorInfo2(-1, errorText, 1))
                    onError.invoke(errorInfo)
                }
                viewModel.job = null
                Unit
            }
            else -> Unit
        }
}
