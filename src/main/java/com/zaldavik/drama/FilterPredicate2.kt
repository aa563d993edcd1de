@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.view.View
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.sync
import androidx.datastore.core.CorruptionException
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Bundles several single-argument functions; `kind` selects which one runs.
class FilterPredicate2(@JvmField val kind: Int) : (Any?) -> Any? {

    constructor(p0: CallbackRegistry2) : this(2)

    override operator fun invoke(p1: Any?): Any? {
        val entry: String
        var res: Any?
        when (kind)
        {
            0 -> {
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
                l.append(if ((p5 is Array<*>)) p5.contentToString() else p5)
                entry = l.toString()

                return entry
            }
            3 -> {
                val p1 = p1 as EventWrapper
                return PanelInfo(p1)
            }
            8 -> {
                val p1 = p1 as Byte
                return String.format(StringDecoder.xorDecode(byteArrayOf(), FormatKeys.key), p1)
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
                res = p1 as CoroutineContext.Element
                res = null
                if (p1 is ExecutorCoroutineDispatcher){
                    res = p1
                }
                return res
            }
            15 -> {
                p1 as Boolean
                return Unit
            }
            16 -> {
                p1 as CorruptionException
                return SessionConfigsSerializer.defaultValue

            }
            17->
            {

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
            22->
            {
                val u = p1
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
            26->
            {
                return Unit
            }
            27->
            {
                p1 as CertificatePair
                return Unit
            }
        }
        return Unit
    }
}
