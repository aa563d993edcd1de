// Bodies of FilterPredicate2 that no file of the tree reaches, moved here unchanged from FilterPredicate2.invoke's
// when, out of the build. Only kinds 3 (PropertyHolder), 27 (CallbackRegistry2) and 28 (HttpPlainTextPlugin) are
// built anywhere, and nothing uses CallbackRegistry2 or HttpPlainTextPlugin. Their owners are declared by no file:
// the HTTP client's plugin bodies (kinds 2, 4, 5, 24, 25, 28, else: the call validator, plain text, send/receive
// stages; the client and its hooks are missing, CoroutineScope2 being the plugin builder TaskQueue2) and
// DefaultObject, PlacementSource/PlacementInfo, TargetItemView/TargetGroupView, SettingsEntry, DeviceProfile,
// Item (kinds 9, 10).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.view.View
import app.shared.common.ui.widget.TargetGroupView
import app.shared.common.ui.widget.TargetItemView
import java.nio.charset.Charset
import kotlin.math.roundToInt

private fun FilterPredicate2.unreachedBodies(p1: Any?): Any? {
        when (kind)
        {
            9 -> {
                val p1 = p1 as Item
                return p1.sourceType.equals(StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
            }
            10 -> {
                val p1 = p1 as Item
                return p1.getLazyHash()
            }
            2 -> {
                val p1 = p1 as DefaultObject
                p1.enabled = false
                p1.items.add(DefaultItemLambda(2, null))
                return Unit
            }
            4 -> {
                val p1 = p1 as CoroutineScope2
                p1.owner.pipeline.addInterceptor(PhaseKeys.callPhase,HttpCallSuspendLambda(3,null))
            }
            5 -> {
                p1 as CoroutineScope2
                SharedState.getInstance().refresh()
            }
            6 -> {
                val p1 = p1 as PlacementSource
                return PlacementInfo(p1.getPlacement(),p1.closed(),p1.getDetails())
            }
            7 -> {
                val p1 = p1 as View
                return (0 != 0  || (p1 is TargetItemView || p1 is TargetGroupView))
            }
            20 -> {
                return SettingsEntry.evaluate(p1 as SettingsEntry)
            }
            21 -> {
                return DeviceProfile.describe(p1 as DeviceProfile)
            }
            24->
            {
                val p1 = p1 as CoroutineScope2
                val p2 = p1.config
                val list = (p2 as DefaultObject).items.reversed()
                val list2 = p2.pending.reversed()
                val p3 = p2.enabled

                val p6 = FlagHandlerLambda(p3, null)
                p1.launch(SetupHooks.onSetup, p6)

                val p7 = HttpCallSuspendLambda(list, null,4)
                p1.launch(CallHooks.FOURTH, p7)

                val p5 = ListHandlerLambda(list2, null,0)
                p1.launch(FailureHooks.tertiaryInstance, p5)

                val p4 = ListHandlerLambda(list2, null,1)
                p1.launch(CallHooks.THIRD, p4)
                return Unit
            }
            25 -> {
                val p1 = p1 as ClientPipelines
                p1.sendPipeline.addInterceptor(PhaseKeys.sendPhase,SendStageLambda( 3, null))

                val key = PhaseKeys.receivePhase
                val ua : ReceiveStageLambda =
                    ReceiveStageLambda(p1, null)

                val pipeline = p1.receivePipeline
                pipeline.addInterceptor(key,ua)
                pipeline.addInterceptor(key,ReceiveFinishLambda( 3, null))
                return Unit
            }
            28->
            {
                val p1 = p1 as CoroutineScope2
                val p2 = p1.config as CharsetConfig
                val m = p2.weights.toList().sortedWith(OrderComparator(11))
                val fallback: Charset = p2.fallbackCharset
                val m2 = p2.charsets.filter { !p2.weights.containsKey(it) }.sortedWith(OrderComparator(10))

                val p3 = StringBuilder()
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
                    check(0.0 <= quality && quality <= 1.0)
                    val rounded = (100 * float).roundToInt() / 100.0
                    p3.append(purpose.name() + "" + rounded)
                }

                if (p3.isEmpty()) {
                    p3.append(fallback.name())
                }

                val value = p3.toString()

                val pair: Charset = m2.firstOrNull() ?: m.firstOrNull()?.first ?: Charsets.UTF_8

                val p7 = HeaderLambda(value, pair, null)
                p1.launch(Settings4.headersHook,p7)
                val p6 = CharsetLambda(fallback, null)
                p1.launch(StringDecoder.hookKey,p6)
                return Unit
            }
            else -> {
                val p1 = p1 as CoroutineScope2
                p1.launch(CallHooks.FOURTH, HttpCallSuspendLambda(p1, null, 6))
                return Unit
            }
        }
        return Unit
}
