/*
 * Picks one of many one-argument functions by the integer in kind, so a single class can stand in
 * for many callbacks. Each branch first casts its argument to the type it expects, so an argument
 * of the wrong type throws ClassCastException. Some branches compute and return a value, such as a
 * formatted entry, a filtered context element or an item built from a category. Others register
 * interceptors or launch hooks on a TaskQueue2 or ConfigHolder6 and return Unit, and kind 28 first
 * builds a charset preference string for the hook it launches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.view.View
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.sync
import androidx.datastore.core.CorruptionException
import app.shared.common.ui.widget.TargetGroupView
import app.shared.common.ui.widget.TargetItemView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Bundles several single-argument functions; `kind` selects which one runs.
class FilterPredicate2(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Ignores its argument and always selects kind 2, the branch that disables a DefaultObject and
     * appends an item to it.
     */
    constructor(p0: CallbackRegistry2) : this(2)

    /**
     * Branches with no return of their own, kinds 4, 5 and 22, fall through to the final Unit
     * return.
     */
    override operator fun invoke(p1: Any?): Any? {
        val entry: String
        var res: Any?
        when (kind)
        {
            0 -> {
                // Returns the element itself when it is a CoroutineDispatcher, and null otherwise.
                val p1 = p1 as CoroutineContext.Element
                res = null
                if (p1 is CoroutineDispatcher){
                    res = p1
                }
                return res
            }
            1 -> {
                val p1 = p1 as Map.Entry<String, Any?>
                val p4 : String = p1.key

                val p5 :  Any? = p1.value
                val l :  java.lang.StringBuilder = java.lang.StringBuilder()
                l.append(p4)
                l.append(" : ")
                // Arrays are printed by their contents, so key "a" with arrayOf(1, 2) gives "a :
                // [1, 2]"; any other value, null included, uses its normal string form.
                l.append(if ((p5 is Array<*>)) p5.contentToString() else p5)
                entry = l.toString()

                return entry
            }
            2 -> {
                val p1 = p1 as DefaultObject
                p1.enabled = false
                p1.items.add(DefaultItemLambda(2, null))
                return Unit
            }
            3 -> {
                val p1 = p1 as EventWrapper
                return PanelInfo(p1)
            }
            4 -> {
                val p1 = p1 as TaskQueue2
                p1.owner.pipeline.addInterceptor(PhaseKeys.callPhase,HttpCallSuspendLambda(3,null))
            }
            5 -> {
                p1 as TaskQueue2
                SharedState.getInstance().refresh()
            }
            6 -> {
                val p1 = p1 as PlacementSource
                return PlacementInfo(p1.getPlacement(),p1.closed(),p1.getDetails())
            }
            7 -> {
                val p1 = p1 as View
                // The first operand is always false, so the result is true exactly for
                // TargetItemView or TargetGroupView instances.
                return (0 != 0  || (p1 is TargetItemView || p1 is TargetGroupView))
            }
            8 -> {
                val p1 = p1 as Byte
                return String.format(StringDecoder.xorDecode(byteArrayOf(), FormatKeys.key), p1)
            }
            9 -> {
                val p1 = p1 as DramaSummary
                return p1.sourceType.equals(StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
            }
            10 -> {
                val p1 = p1 as DramaSummary
                return p1.lazyHash
            }
            11 -> {
                val p1 = p1 as ShortPlay
                return p1.categories ?: emptyList<ShortPlay.ShortPlayCategory>()
            }
            12 -> {
                val p1 = p1 as ShortPlay.ShortPlayCategory
                val tab: JsonItem = JsonItem(p1.id.toInt(), p1.name)
                tab.retries = 1
                return tab

            }
            13 -> {
                val p = p1 as JsonItem
                return p.code
            }
            14 -> {
                // This assignment only checks the type, since the value is reset to null right
                // away; the element is returned only when it is an ExecutorCoroutineDispatcher.
                res = p1 as CoroutineContext.Element
                res = null
                if (p1 is ExecutorCoroutineDispatcher){
                    res = p1
                }
                return res
            }
            15 -> {
                // Kinds 15, 18, 19, 23 and 27 only check the argument's type before returning
                // Unit.
                p1 as Boolean
                return Unit
            }
            16 -> {
                p1 as CorruptionException
                // Every corruption error gets the serializer's default value, whatever the
                // exception holds.
                return SessionConfigsSerializer.defaultValue

            }
            17->
            {

                // The argument is ignored and every input gets the same constant.
                return 500L
            }
            18 -> {
                p1 as ShortPlay
                return Unit
            }
            19 -> {
                p1 as Int
                return Unit
            }
            20 -> {
                return SettingsEntry.evaluate(p1 as SettingsEntry)
            }
            21 -> {
                return DeviceProfile.describe(p1 as DeviceProfile)
            }
            22->
            {
                val u = p1
                // Holds the snapshot lock while calling each global write observer with the
                // argument, and reads the observer count once before the loop.
                sync {
                    val observers = globalWriteObservers
                    var index = 0
                    val size = observers.size
                    while (index < size) {
                        val it = observers[index] as (Any?) -> Unit
                        it.invoke(u)
                        index++
                    }
                }
            }
            23->
            {
                val p1 = p1 as String
                return Unit
            }
            24->
            {
                val p1 = p1 as TaskQueue2
                val p2 = p1.config
                // reversed() returns new lists, so the DefaultObject's own lists stay unchanged
                // while the hooks see the most recently added entries first.
                val list = (p2 as DefaultObject).items.reversed()
                val list2 = p2.pending.reversed()
                val p3 = p2.enabled

                val p6 = FlagHandlerLambda(p3, null)
                p1.launch(SetupHooks.onSetup, p6)

                val p7 = HttpCallSuspendLambda(list, null,4)
                p1.launch(CallHooks.FOURTH, p7)

                // The same reversed pending list goes to two handlers that differ only in their
                // mode argument, 0 or 1.
                val p5 = ListHandlerLambda(list2, null,0)
                p1.launch(FailureHooks.tertiaryInstance, p5)

                val p4 = ListHandlerLambda(list2, null,1)
                p1.launch(CallHooks.THIRD, p4)
                return Unit
            }
            25 -> {
                val p1 = p1 as ConfigHolder6
                p1.sendPipeline.addInterceptor(PhaseKeys.sendPhase,SendStageLambda( 3, null))

                val key = PhaseKeys.receivePhase
                val ua : ReceiveStageLambda =
                    ReceiveStageLambda(p1, null)

                val pipeline = p1.receivePipeline
                pipeline.addInterceptor(key,ua)
                pipeline.addInterceptor(key,ReceiveFinishLambda( 3, null))
                return Unit
            }
            26->
            {
                return Unit
            }
            27->
            {
                p1 as CertificatePair
                return Unit
            }
            28->
            {
                val p1 = p1 as TaskQueue2
                val p2 = p1.config as CharsetConfig
                // Weighted charsets are sorted with OrderComparator(11), and charsets without a
                // weight are kept apart in m2 and sorted with OrderComparator(10).
                val m = p2.weights.toList().sortedWith(OrderComparator(11))
                val fallback: Charset = p2.fallbackCharset
                val m2 = p2.charsets.filter { !p2.weights.containsKey(it) }.sortedWith(OrderComparator(10))

                val p3 = StringBuilder()
                // Unweighted charsets come first as bare names, with a comma before each one once
                // the builder is non-empty.
                for (d in m2){
                    if (p3.isNotEmpty()) {
                        p3.append(",")
                    }
                    p3.append(d.name())
                }

                for (pair in m){
                    val purpose = pair.first
                    val float = pair.second

                    if (p3.isNotEmpty()) {
                        p3.append(",")
                    }
                    val quality = float.toDouble()
                    // A weight outside 0.0 to 1.0 makes check throw IllegalStateException, so no
                    // hook is launched.
                    check(0.0 <= quality && quality <= 1.0)
                    // Keeps two decimals: 0.456 becomes 45.6, rounds to 46 and yields 0.46, which
                    // is appended directly after the charset name.
                    val rounded = (100 * float).roundToInt() / 100.0
                    p3.append(purpose.name() + "" + rounded)
                }

                // When there are no charsets at all, the value is just the fallback charset's
                // name.
                if (p3.isEmpty()) {
                    p3.append(fallback.name())
                }

                val value = p3.toString()

                // Uses the first unweighted charset, otherwise the first weighted one after
                // sorting, otherwise UTF-8.
                val pair: Charset = m2.firstOrNull() ?: m.firstOrNull()?.first ?: Charsets.UTF_8

                val p7 = HeaderLambda(value, pair, null)
                p1.launch(Settings4.headersHook,p7)
                val p6 = CharsetLambda(fallback, null)
                p1.launch(StringDecoder.hookKey,p6)
                return Unit
            }
            else -> {
                // Every kind not listed above, negative values included, expects a TaskQueue2.
                val p1 = p1 as TaskQueue2
                p1.launch(CallHooks.FOURTH, HttpCallSuspendLambda(p1, null, 6))
                return Unit
            }
        }
        return Unit
    }
}
