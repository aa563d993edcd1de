/*
 * Routes one Any? argument to one of thirty branches chosen by caseId, so a single class can stand
 * in for many different callbacks. Most branches first cast the argument to the type they expect.
 * They then either return a value (a name, a formatted string, a serializer, a wrapper or a
 * Boolean) or perform a side effect and return Unit. The side effects write state held in other
 * objects: job fields in RemoteViewsUpdater, ContinuationHelper and DramaCacheManager, values in
 * SettingsHolder, and whether ImitalfiService runs and what notification it shows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, androidx.compose.runtime.InternalComposeApi::class)


package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.ImitalfiService
import android.app.ActivityManager
import android.content.Intent
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.core.app.NotificationManagerCompat
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.inmobi.media.Og
import com.inmobi.media.Rf
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.builtins.nullable
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Seriactor

// Shared single-argument callback; caseId selects which behaviour runs.
@Suppress("UNCHECKED_CAST")
internal class ActionDispatcher(private val caseId: Int) : (Any?) -> Any? {
    /**
     * A non-nullable cast such as obj as Int throws when the argument is null or of another type,
     * so each caseId must be paired with its matching argument type; only cases 7 to 13 and 19
     * accept null.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            // Returns the name property of the AdSourceType argument as the callback's result.
            0 -> (obj as AdSourceType).name
            1 -> {
                obj as DramaInfo
                Milecien
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                Unit
            }
            2 -> {
                obj as Int
                Milecien
                Unit
            }
            3 -> {
                // Formats a key followed by the size of its list, so ("a", listOf(1, 2)) gives
                // "a=2"; either component of the wrong type throws.
                val pair = obj as Pair<*, *>
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (pair.first as String) + "=" + (pair.second as List<*>).size
            }
            4 -> {
                obj as Int
                Unit
                Unit
            }
            5 -> Og.a(obj as String)
            6 -> Og.b(obj as String)
            7 -> {
                // The Throwable is ignored, including null, and the stored load job is always
                // cleared so RemoteViewsUpdater no longer holds it; cases 8 and 10 to 13 do the
                // same for their own job fields.
                obj as Throwable?
                RemoteViewsUpdater.loadJob = null
                Unit
            }
            8 -> {
                obj as Throwable?
                RemoteViewsUpdater.refreshJob = null
                Unit
            }
            9 -> {
                // A null summary leads only to stopping ImitalfiService, and that happens only
                // when SdkBootstrap reports it is initialized.
                val dramaSummary = obj as DramaSummary?
                if (dramaSummary == null) {
                    if (SdkBootstrap.initialized) {
                        SdkBootstrap.checkInitialized()
                        ImitalfiService.TAG
                        val applicationContext = SdkBootstrap.getApplicationContextOrThrow()
                        applicationContext.stopService(Intent(applicationContext, ImitalfiService::class.java))
                    }
                } else {
                    // The summary is stored before any service check, so it is recorded even when
                    // the service is neither refreshed nor started.
                    ContinuationHelper.currentItem = dramaSummary
                    if (SdkBootstrap.initialized) {
                        ImitalfiService.TAG
                        val name = ImitalfiService::class.java.name
                        val systemService = SdkBootstrap.application.getSystemService(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.key))
                        // Scans the running services for an entry whose class name equals
                        // ImitalfiService's name, stopping at the first match.
                        val iterator = (systemService as ActivityManager).getRunningServices(Int.MAX_VALUE).iterator()
                        var running = false
                        while (iterator.hasNext()) {
                            if (name == iterator.next().service.className) {
                                running = true
                                break
                            }
                        }
                        // The service is already up: refresh its notification instead of starting it again
                        if (running) {
                            SdkBootstrap.checkInitialized()
                            NotificationHelper.fallbackChannelId
                            // With notifications disabled the branch returns early, so a running
                            // service keeps its old notification and no start is attempted.
                            if (!NotificationManagerCompat.from(SdkBootstrap.application).areNotificationsEnabled()) {
                                DisplayMode2.DEFAULT
                                StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.key)
                                return Unit
                            }
                            NotificationHelper.createChannelIfNeeded()
                            // A null notification also ends the branch, without starting the
                            // service again.
                            val buildCustomNotification = NotificationHelper.buildCustomNotification() ?: return Unit
                            // Posting under id 1 replaces any notification already shown with that
                            // id; an event is tracked afterwards.
                            NotificationCleaner.getNotificationManager().notify(1, buildCustomNotification)
                            trackEventSafely(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.key))
                            return Unit
                        }
                    }
                    // Reached when the service was not found running or SdkBootstrap was not
                    // initialized at the first check; it starts the service only if SdkBootstrap
                    // is initialized now.
                    if (SdkBootstrap.initialized) {
                        SdkBootstrap.startImitalfiService()
                    }
                }
                Unit
            }
            10 -> {
                obj as Throwable?
                ContinuationHelper.refreshJob = null
                Unit
            }
            11 -> {
                obj as Throwable?
                DramaCacheManager.categoryPrefetchJob = null
                Unit
            }
            12 -> {
                obj as Throwable?
                DramaCacheManager.warmupJob = null
                Unit
            }
            13 -> {
                obj as Throwable?
                DramaCacheManager.tagPrefetchJob = null
                Unit
            }
            14 -> Rf.a(obj as WeakReference<*>)
            15 -> {
                val tag = obj as String
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Stores the argument in SettingsHolder.thirdTag; case 16 stores an Int in
                // countTag the same way.
                SettingsHolder.thirdTag = tag
                Unit
            }
            16 -> {
                val count = obj as Int
                SettingsHolder.countTag = count
                Unit
            }
            17 -> {
                val serializers = obj as List<*>
                // Wraps the first serializer in the list; an empty list makes first() throw
                // NoSuchElementException, and any extra elements are ignored.
                MutableStateFlowSerializer(serializers.first() as KSerializer<Any?>)
            }
            18 -> {
                val serializers = obj as List<*>
                // Same as case 17, except that it builds a SparseArraySerializer.
                SparseArraySerializer(serializers.first() as KSerializer<Any?>)
            }
            // Passes the argument through unchanged
            19 -> obj
            20 -> {
                obj as ShortPlay
                Seriactor.DEFAULT_INDEX
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                Unit
            }
            21 -> {
                obj as Int
                Seriactor.DEFAULT_INDEX
                Unit
            }
            22 -> {
                val kClass = obj as KClass<Any>
                // Looks up a serializer for the class; when none exists, interfaces fall back to a
                // PolymorphicSerializer and every other class yields null.
                val serializer = kClass.serializerOrNull()
                if (serializer == null) {
                    if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                } else {
                    serializer
                }
            }
            23 -> {
                val kClass = obj as KClass<Any>
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                }
                // Works like case 22, but a serializer that is found is made nullable so it also
                // accepts null values; when nothing is found the result stays null.
                if (serializer != null) serializer.nullable else null
            }
            24 -> {
                val d = obj as EventWrapper
                // Returns a new SourceAdapter around the EventWrapper on every call.
                SourceAdapter(d)
            }
            25 -> {
                obj as String
                Unit
            }
            26 -> {
                obj as SnapshotIdSet
                Unit
            }
            27 -> {
                val d = obj as DramaSummary
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Finished means the larger of playMode and currentEpisode has reached
                // countEpisodes and progress has reached status. Take playMode 3, currentEpisode
                // 5, countEpisodes 5, progress 90 and status 100: the first ratio is 1.0 and the
                // second is 0.9, so the result is false. The positive checks on countEpisodes and
                // status are evaluated first, so no ratio is divided by zero, and max(0, …) turns
                // negative values into 0.
                val playMode = d.playMode
                val currentEpisode = d.currentEpisode
                val progress = d.progress
                val countEpisodes = d.countEpisodes()
                val status = d.status
                // Finished only when both ratios reach 100%
                countEpisodes > 0 && status > 0 &&
                    Math.max(0, Math.max(playMode, currentEpisode)).toFloat() / countEpisodes.toFloat() >= 1.0f &&
                    Math.max(0, progress).toFloat() / status.toFloat() >= 1.0f
            }
            28 -> {
                val booleanValue = obj as Boolean
                // The Boolean only selects which event name is tracked; the branch always returns
                // Unit.
                val eventName = if (booleanValue) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                }
                StartupTracker.trackEvent(eventName)
                Unit
            }
            else -> {
                // Any caseId outside 0 to 28 lands here and behaves exactly like case 28.
                val booleanValue = obj as Boolean
                val eventName = if (booleanValue) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                }
                StartupTracker.trackEvent(eventName)
                Unit
            }
        }
    }
}
