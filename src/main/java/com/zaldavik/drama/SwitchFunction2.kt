/*
 * Packs many unrelated two-argument operations into one callable, chosen by the kind fixed at
 * construction. invoke casts both arguments to the types its branch expects, so a wrong argument
 * throws ClassCastException. Branches cover character lookup, folds over coroutine contexts,
 * string comparison, serializer lookup, and starting bitmap loads whose jobs are kept in
 * RemoteViewsUpdater. Several branches only type-check their arguments and return Unit. Any kind
 * outside 0 to 28 compares two TaskSpec priorities by enum ordinal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.zaldavik.drama

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.inmobi.media.Bc
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Function2 whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            // Returns the Char at index p2 and throws when the index is outside 0 to length minus
            // 1.
            0 -> (p1 as CharSequence)[p2 as Int]
            1 -> Bc.a(p1 as Bundle, p2 as String)
            2 -> (p1 as TextHolder).text[p2 as Int]
            3 -> {
                (p1 as ShortPlay2)
                (p2 as Boolean)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            // A fold step that builds a comma-separated list of context elements. With an empty
            // accumulator, element A gives "A", and a later element B then gives "A, B".
            4 -> (p1 as String).let { acc -> if (acc.isEmpty()) (p2 as CoroutineContext.Element).toString() else "$acc, $p2" }
            // Returns the accumulator unchanged and ignores p2.
            5 -> p1
            // A fold step that rebuilds a context one element at a time. Adding an element whose
            // key is already present replaces the older one.
            6 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // A fold step that turns true at the first CopyableThreadContextElement and then stays
            // true for all later elements.
            7 -> (p1 as Boolean) || (p2 as CoroutineContext.Element) is CopyableThreadContextElement<*>
            8 -> {
                val ctx = p1 as CoroutineContext; val elem = p2 as CoroutineContext.Element
                // Copyable elements are added as their copyForChild result, so the child gets its
                // own copy. Other elements are added as they are.
                if (elem is CopyableThreadContextElement<*>) ctx.plus(elem.copyForChild()) else ctx.plus(elem)
            }
            9 -> {
                (p1 as Int)
                (p2 as ParcelableRecord2)
                Unit
            }
            // Natural String order: negative when p1 sorts first, zero when equal, positive
            // otherwise. Kind 20 does the same.
            10 -> (p1 as String).compareTo(p2 as String)
            // Uses equals, so two nulls compare equal.
            11 -> p1 == p2
            12 -> {
                (p1 as Int); (p2 as ProgressChangeListener)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            13 -> {
                (p1 as TaggedValue)
                (p2 as JobHolder)
                Unit
            }
            14 -> {
                (p1 as Int); (p2 as ProgressChangeListener)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            15 -> {
                (p1 as Int); (p2 as ShortPlay)
                Unit
            }
            16 -> {
                (p1 as Int); (p2 as ProgressChangeListener)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            17 -> {
                val str1 = p1 as String; val path = p2 as String
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                // Cached bitmap if present; otherwise start a single load and return null
                (RemoteViewsUpdater.cachedPreview
                    ?: (RemoteViewsUpdater.loadJob ?: run {
                        // Reached only when there is no cached preview and no loadJob, so while
                        // loadJob stays set, repeated calls start no second load. The handler is
                        // added to the IO context so that it receives the load's uncaught
                        // failures.
                        val coh = SilentExceptionHandler3(CoroutineExceptionHandler.Key)
                        val job = CoroutineScope(Dispatchers.IO.plus(coh)).launch {
                            BitmapTimeoutLoader2(str1, path).load()
                        }
                        // Stored before the branch returns, so a call made while the load is still
                        // running reuses this job.
                        RemoteViewsUpdater.loadJob = job
                        // ActionDispatcher(7) is called with the completion cause, which is null
                        // when the load ends normally.
                        job.invokeOnCompletion { ActionDispatcher(7).invoke(it) }
                        job
                    }).let { null }
                )
            }
            18 -> {
                val str1 = p1 as String; val path = p2 as String
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                // Cached bitmap if present; otherwise start a single load and return null
                (RemoteViewsUpdater.cachedBitmap
                    ?: (RemoteViewsUpdater.refreshJob ?: run {
                        // The same pattern as kind 17, but it reads cachedBitmap, tracks
                        // refreshJob and runs bitmapTimeoutLoader. The two loads keep separate job
                        // fields, so one never blocks the other.
                        val coh = SilentExceptionHandler2(CoroutineExceptionHandler.Key)
                        val job = CoroutineScope(Dispatchers.IO.plus(coh)).launch {
                            bitmapTimeoutLoader(str1, path)
                        }
                        RemoteViewsUpdater.refreshJob = job
                        // ActionDispatcher(8) is called with the failure cause, or with null on
                        // normal completion.
                        job.invokeOnCompletion { ActionDispatcher(8).invoke(it) }
                        job
                    }).let { null }
                )
            }
            19 -> {
                (p1 as Int); (p2 as DramaInfo)
                Unit
            }
            20 -> (p1 as String).compareTo(p2 as String)
            21 -> {
                (p1 as Int); (p2 as ShortPlay2)
                Unit
            }
            22 -> {
                (p1 as ParcelableRecord2)
                (p2 as Boolean)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            23 -> {
                (p1 as String); (p2 as Int)
                // Overwrites the shared token and retry count in AppConfig2, so the values from
                // the last call made are the ones kept.
                AppConfig2.appToken = p1
                AppConfig2.retryCount = p2
                Unit
            }
            24 -> {
                (p1 as Int); (p2 as CoroutineContext.Element)
                // A counting fold in which each element adds one, so folding a three-element
                // context from 0 gives 3.
                p1 + 1
            }
            25 -> {
                (p1 as SaverScope)
                // Returns p2 unchanged; the SaverScope argument is only type-checked.
                p2
            }
            26 -> {
                (p1 as Int); (p2 as ProgressChangeListener)
                StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
                Unit
            }
            27 -> {
                val kc = p1 as KClass<Any>
                val types = p2 as List<KType>
                // Resolves a serializer for each type argument from an empty module, failing on
                // any that is missing. It then asks kc for its parametrized serializer, with
                // SerializerFactory(types, 0) as the second argument. The result is null when kc
                // has no such serializer.
                kc.parametrizedSerializerOrNull(
                    EmptySerializersModule().serializersForParameters(
                        types, true
                    )!!,
                    SerializerFactory(types, 0)
                )
            }
            28 -> {
                val kc = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializer = kc.parametrizedSerializerOrNull(
                    EmptySerializersModule().serializersForParameters(
                        types, true
                    )!!,
                    SerializerFactory(types, 1)
                )
                // The same lookup as kind 27 but with SerializerFactory(types, 1). A found
                // serializer is wrapped so it also accepts null values, while a missing one stays
                // null instead of becoming a wrapper.
                if (serializer != null) serializer.nullable else null
            }
            else -> (p1 as TaskSpec).priority.ordinal.compareTo((p2 as TaskSpec).priority.ordinal)
        }
    }
}
