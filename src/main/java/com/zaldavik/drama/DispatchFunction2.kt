/*
 * Implements a Function1 whose behavior is fixed by the constructor index. Most branches cast the
 * single argument to the type that branch expects, then return a new object built from it, return
 * a value derived from it, or update shared state and return Unit. Branches 0–4 wrap an
 * ItemCallback2 in different holder or binder types. Branches 14–16 inspect a Class by reflection,
 * 17–26 convert records, map entries and keys, and 27–28 configure and start an animation on a
 * Scaleones node. A wrong argument type throws ClassCastException at the cast, so every caller
 * must pair an index with the argument type it expects.
 */
package com.zaldavik.drama

import android.content.Context
import android.widget.OverScroller
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.B1
import zalrono.sticrea.bolbonus.demolisti.possenou.Scaleones
import zalrono.absuespoi.restescu.populipa.Erodea
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/** Groups many small callbacks in one class; [caseIndex] picks the one to run. */
class DispatchFunction2(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Any index outside 0–28 reaches the else branch, which treats the argument as a Context.
        when (caseIndex) {
            0 -> {
                val holder = arg as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                return DramaItemBinder(holder)
            }
            1 -> {
                val holder = arg as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                return DramaCardBinder(holder)
            }
            2 -> {
                val holder = arg as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                return ItemViewHolder3(holder)
            }
            3 -> {
                val holder = arg as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                return ItemViewBinder(holder)
            }
            4 -> {
                val holder = arg as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                return CoverCardHolder(holder)
            }
            5 -> {
                // Only the cast runs here: null or an HttpsURLConnection passes and Unit is
                // returned, while any other non-null value throws ClassCastException.
                arg as HttpsURLConnection?
                return Unit
            }
            6 -> {
                arg as HttpURLConnection?
                return Unit
            }
            7 -> {
                val tag = arg as String
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                SettingsHolder.lastTag.update(tag)
                return Unit
            }
            8 -> {
                SettingsHolder.sizeTag.update(arg as Int)
                return Unit
            }
            9 -> {
                // Returns the length boxed as an Integer, e.g. "abc" gives 3.
                return Integer.valueOf((arg as CharSequence).length)
            }
            10 -> {
                val name = arg as String
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // The name is queued only if it is already registered; an unregistered name leaves
                // both pendingNames and ready untouched.
                if (ActivityCallbacks.registeredNames.contains(name)) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    ActivityCallbacks.pendingNames.add(name)
                    ActivityCallbacks.ready = true
                }
                return Unit
            }
            11 -> {
                return B1.a(arg as AppSetIdInfo?)
            }
            12 -> {
                // This branch ignores its argument and acts only on the shared Logger2 instance.
                val logger = Logger2.instance
                logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                return Unit
            }
            13 -> {
                val queue = arg as TaskQueue2
                // Registers two tasks on the given queue, in this order.
                queue.addTask(StringDecoder.stepOne, ExceptionHandlerLambda(3, null, 7))
                queue.addTask(AnalyticsTracker2.trackingKey, ScopeCheckLambda(2, null))
                return Unit
            }
            14 -> {
                val clazz = arg as Class<*>
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                // Class.getSuperclass returns null for Object, interfaces, primitives and void, so
                // callers of this branch must handle null.
                return clazz.superclass
            }
            15 -> {
                val clazz = arg as Class<*>
                StringDecoder.xorDecode(byteArrayOf(0x6, 0x17), ByteKeys.key)
                // True for every class except Object itself, so a walk up the superclass chain
                // using branch 14 can stop before it reaches Object.
                return (clazz != Any::class.java)
            }
            16 -> {
                val clazz = arg as Class<*>
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // declaredFields holds only fields declared on this class, not inherited ones. The
                // type test is exact, so a field typed as a subclass of OverScroller is not
                // matched; the first match wins and null means none.
                val fields = clazz.declaredFields
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                for (field in fields) {
                    if (field.type == OverScroller::class.java) {
                        return field
                    }
                }
                return null
            }
            17 -> {
                val record = arg as EntryRecord
                // Renders the record's time as decimal text, e.g. 1500 becomes "1500".
                return record.timeMillis.toString()
            }
            18 -> {
                // Branches 18, 19 and 20 do the same thing: a Long rendered in base 10, e.g. -42L
                // gives "-42".
                val num = (arg as Long).toString()
                return num
            }
            19 -> {
                val format = (arg as Long).toString()
                return format
            }
            20 -> {
                val num = (arg as Long).toString()
                return num
            }
            21 -> {
                val record = arg as EntryRecord
                return record.key
            }
            22 -> {
                val entry = arg as Map.Entry<*, *>
                // Branches 22 and 23 are inverses: 22 unwraps a CaseInsensitiveKey back to its
                // text, and 23 wraps a String key. The value passes through unchanged in both.
                val entity = (entry.key as CaseInsensitiveKey).text
                return SimpleEntry(entity, entry.value)
            }
            23 -> {
                val entry = arg as Map.Entry<*, *>
                val key = CaseInsensitiveKey((entry.key as String))
                return SimpleEntry(key, entry.value)
            }
            24 -> {
                // Branches 24 and 25 do the same conversion for a bare key, without an entry
                // around it.
                return (arg as CaseInsensitiveKey).text
            }
            25 -> {
                val text = arg as String
                return CaseInsensitiveKey(text)
            }
            26 -> {
                // Returns the length of the name, e.g. a name of GET yields 3.
                return (arg as HttpMethod).name.length
            }
            27 -> {
                val node = arg as Erodea?
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                node.toString()
                // Only a Scaleones node is configured; null or any other Erodea is skipped. Here
                // the primary config is set, ProviderFactory(21) is passed to putCC, and only then
                // does the animation start.
                if (node is Scaleones) {
                    node.setConfig(StartupTracker.getSettings().animations.primaryConfig)
                    node.putCC(ProviderFactory(21) as () -> Unit)
                    node.startAnim()
                }
                return Unit
            }
            28 -> {
                val node = arg as Erodea?
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Uses the secondary config and calls startAnim before putCC, which is the reverse
                // of the order in branch 27.
                if (node is Scaleones) {
                    node.setConfig(StartupTracker.getSettings().animations.secondaryConfig)
                    node.startAnim()
                    node.putCC(ProviderFactory(22) as () -> Unit)
                }
                return Unit
            }
            else -> {
                return DatabaseHolder(arg as Context)
            }
        }
    }
}
