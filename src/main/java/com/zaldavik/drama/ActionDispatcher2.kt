// Mode 10 reaches Compose runtime's internal SlotWriter, Anchor and OperationErrorContext.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)

package com.zaldavik.drama

import android.content.Context
import android.view.View

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater

import com.moloco.sdk.internal.MolocoLogger

import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.xmlpull.v1.XmlPullParser

import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Redevlowe
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

/**
 * Runs one of several UI or library actions, chosen by `mode`, on three untyped slots fixed at
 * construction. Each call to `invoke` casts the slots to the types its mode expects, so a caller
 * must pair each mode with matching arguments or the cast throws. Most modes drive a swipe-guide
 * overlay. Hide modes mark the activity as past the guide and then run a pending action held in a
 * shared `Ref`. Show modes reveal and animate the guide, attach a swipe listener to the
 * `R.id.sipxecut` view and start the activity's cached play task. Other modes show a bonus dialog,
 * build a Compose stack trace, forward to library calls or build ILRD providers.
 */
class ActionDispatcher2(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val mode: Int
) : () -> Any? {

    /**
     * Selects mode 2 and puts `topography` first, `dialog` second and `fillNumber` third, which is
     * the slot order mode 2 casts back out; `variant` is not stored.
     */
    constructor(variant: Int, topography: Erodea, fillNumber: Embemica, dialog: VirtiativActivity) :
        this(topography, dialog, fillNumber, 2)

    /**
     * Takes the mode from `action` and stores the slots as `Erodea`, `Embemica`, activity. That
     * order fits modes 6 and 13, but the mode chosen still decides which activity class the third
     * slot is cast to.
     */
    constructor(variant: Int, topography: Erodea, fillNumber: Embemica, dialog: FroespecActivity<*>, action: Int) :
        this(topography, fillNumber, dialog, action)

    /**
     * Selects mode 1 with the pager first, so a null pager reaches `invoke` and is skipped there.
     */
    constructor(pagerImpl: ViewPager2?, fillNumber: Embemica, activity: VirtiativActivity) :
        this(pagerImpl, activity, fillNumber, 1)

    /**
     * Selects mode 8, the one mode that keeps the activity in the first slot and the guide in the
     * second.
     */
    constructor(dialog: ScenratioActivity, variant: Int, topography: Erodea, fillNumber: Embemica) :
        this(dialog, topography, fillNumber, 8)

    /**
     * Values without a branch of their own, such as 14, 15 or 17, fall to the `else` provider
     * builder. Every other branch returns `Unit` unless it forwards another call's result.
     */
    override fun invoke(): Any? {
        return when (mode) {

            // ── VirtiativActivity: hide the guide and run the pending action ──
            0 -> {
                val guideNat = primary as Objepoll
                val dialog = secondary as VirtiativActivity
                // `Ref.ObjectRef` is a shared mutable box, so `element` is read when the
                // dispatcher runs, not when it is built; a null element means no action is run.
                val iconItem = tertiary as Ref.ObjectRef<Function0<*>?>
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeGone()
                // The flag is set before the pending action runs, so that action already sees the
                // guide as passed.
                dialog.isOverGuideNat = true
                iconItem.element?.invoke()
                Unit
            }

            // ── Re-enable pager input, hide the swipe view and flag the last ad scene ──
            1 -> {
                val pagerImpl = primary as ViewPager2?
                pagerImpl?.isUserInputEnabled = true
                val fillNumber = tertiary as Embemica
                // `findViewById` yields null when the view is absent, and the `?.` then skips
                // hiding it.
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.makeGone()
                val dialog = secondary as VirtiativActivity
                // Marks the last shown ad scene as handled only when the activity has one.
                dialog.lastShowAdScene?.handled = true
                Unit
            }

            3 -> {
                val parser = primary as XmlPullParser
                val kl = secondary as com.inmobi.media.Kl
                val counter = tertiary as Ref.IntRef
                com.inmobi.media.Kl.a(parser, kl, counter)
            }

            4 -> {
                val parser = primary as XmlPullParser
                val kl = secondary as com.inmobi.media.Kl
                val items = tertiary as ArrayList<*>
                com.inmobi.media.Kl.a(parser, kl, items)
            }

            // ── DepstuffActivity: hide the guide and run the pending action ──
            5 -> {
                val guideNat = primary as Objepoll
                val dialog = secondary as DepstuffActivity
                val iconItem = tertiary as Ref.ObjectRef<Function0<*>?>
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeGone()
                dialog.isOverGuideNat = true
                iconItem.element?.invoke()
                Unit
            }

            // ── DepstuffActivity: show the guide, attach the swipe listener, start the cached play task ──
            6 -> {
                val guideNat = primary as Erodea
                val fillNumber = secondary as Embemica
                val dialog = tertiary as DepstuffActivity
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeVisible()
                guideNat.startAnim()
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.let {
                    it.makeVisible()
                    // The listener builds a fresh `ActivityAction` on each swipe rather than
                    // reusing one instance.
                    it.setOnSwipeListener { ActivityAction(dialog, 6).invoke() }
                }
                // The play task starts only when the activity holds a cached short play. Each
                // start creates its own `CoroutineScope` on the main dispatcher.
                dialog.cachedShortPlay?.let { sp ->
                    CoroutineScope(Dispatchers.Main).launch(block = CachedPlayTask(sp, null))
                }
                Unit
            }

            // ── ScenratioActivity: hide the guide and run the pending action ──
            7 -> {
                val guideNat = primary as Objepoll
                val dialog = secondary as ScenratioActivity
                val iconItem = tertiary as Ref.ObjectRef<Function0<*>?>
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeGone()
                dialog.isOverGuideNat = true
                iconItem.element?.invoke()
                Unit
            }

            // ── ScenratioActivity: show the guide, attach the swipe listener, start the cached play task ──
            8 -> {
                val guideNat = secondary as Erodea
                val fillNumber = tertiary as Embemica
                val dialog = primary as ScenratioActivity
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeVisible()
                guideNat.startAnim()
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.let {
                    it.makeVisible()
                    // This mode passes an `ActionHandler3` instance as the listener directly
                    // instead of wrapping it in a lambda.
                    it.setOnSwipeListener(ActionHandler3(dialog, 3))
                }
                dialog.cachedShortPlay?.let { sp ->
                    CoroutineScope(Dispatchers.Main).launch(block = CachedPlayTask(sp, null))
                }
                Unit
            }

            // ── DamphauActivity: show the bonus dialog ──
            9 -> {
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                val extraInfo = StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                val fillNumber = primary as DamphauActivity
                // The dialog's fields are all assigned below, before `show`, so it has its bonus
                // info, item and tracker when it first displays.
                val dialog = BonusDialog(fillNumber, extraInfo, 2)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                // The second slot must be a `SettingsRecord` and the third a `DramaSummary`;
                // either mismatch throws at the cast.
                dialog.bonusInfo = secondary as SettingsRecord
                val safenat = tertiary as DramaSummary
                dialog.bonusItem = safenat
                // The same `DramaSummary` and activity are handed to the tracker, built in its
                // mode 7.
                val cookie = BannerAdHandler(7, safenat, fillNumber)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                dialog.tracker = cookie
                dialog.show()
                Unit
            }

            // ── Compose: builds the stack trace frames for the writer's current group ──
            10 -> {
                val writer = secondary as SlotWriter
                // A null anchor leaves the writer where it is, so the trace starts from the
                // current group.
                val anchor = primary as androidx.compose.runtime.Anchor?
                if (anchor != null) {
                    // Moves the writer by the distance from its current group to the anchor's
                    // group. For example, current group 4 and anchor index 9 give `advanceBy(5)`.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val trace = writer.buildTrace(null, writer.currentGroup, null)
                // Takes the group offset of the innermost frame the writer reports; an empty trace
                // gives null.
                val offset = trace.lastOrNull()?.groupOffset
                var frames = (tertiary as OperationErrorContext).buildStackTrace(offset)
                // When an offset exists, the first frame from the operation context is replaced by
                // one with the same source info but that offset. The remaining frames are kept in
                // order.
                if (offset != null && frames.isNotEmpty()) {
                    val head = frames.first()
                    val rest = frames.drop(1)
                    frames = listOf(ComposeStackTraceFrame(head.sourceInfo, offset)) + rest
                }
                // Writer frames come first, then operation frames. For example, trace [A, B] where
                // B has offset 3, combined with frames [X, Y], returns [A, B, X with offset 3, Y].
                trace + frames
            }

            // ── LatenlatActivity: hide the guide and run the pending action ──
            11 -> {
                val guideNat = primary as Objepoll
                val dialog = secondary as LatenlatActivity
                val iconItem = tertiary as Ref.ObjectRef<Function0<*>?>
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeGone()
                dialog.isOverGuideNat = true
                iconItem.element?.invoke()
                Unit
            }

            // ── VirtiativActivity: show the guide, attach the swipe listener, start the cached play task ──
            2 -> {
                val guideNat = primary as Erodea
                val fillNumber = tertiary as Embemica
                val dialog = secondary as VirtiativActivity
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeVisible()
                guideNat.startAnim()
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.let {
                    it.makeVisible()
                    it.setOnSwipeListener(ActivityActionFactory(dialog, 0))
                }
                dialog.cachedShortPlay?.let { sp ->
                    CoroutineScope(Dispatchers.Main).launch(block = CachedPlayTask(sp, null))
                }
                Unit
            }

            // ── LatenlatActivity: show the guide inside a view, attach the swipe listener, start the cached play task ──
            12 -> {
                // A null guide is allowed here, and only the view lookup and play task then take
                // effect.
                val guideNat = primary as Erodea?
                val fillNumber = secondary as View
                val dialog = tertiary as LatenlatActivity
                Logger2.report(StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT))
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat?.makeVisible()
                guideNat?.startAnim()
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.let {
                    it.makeVisible()
                    // Modes 12 and 13 share `ActivityAction2` and differ only in the action
                    // number, 5 versus 7.
                    it.setOnSwipeListener { ActivityAction2(dialog, 5, 0.toByte()).invoke() }
                }
                dialog.cachedShortPlay?.let { sp ->
                    CoroutineScope(Dispatchers.Main).launch(block = CachedPlayTask(sp, null))
                }
                Unit
            }

            // ── LatenlatActivity: show the guide, attach the swipe listener, start the cached play task ──
            13 -> {
                val guideNat = primary as Erodea
                val fillNumber = secondary as Embemica
                val dialog = tertiary as LatenlatActivity
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                StringCodec.decode(byteArrayOf(), CodecKeys.DEFAULT)
                guideNat.makeVisible()
                guideNat.startAnim()
                fillNumber.findViewById<Redevlowe>(R.id.sipxecut)?.let {
                    it.makeVisible()
                    it.setOnSwipeListener { ActivityAction2(dialog, 7, 0.toByte()).invoke() }
                }
                dialog.cachedShortPlay?.let { sp ->
                    CoroutineScope(Dispatchers.Main).launch(block = CachedPlayTask(sp, null))
                }
                Unit
            }

            16 -> {
                val action = primary as Function0<*>
                val m = secondary as com.inmobi.media.M0
                val hg = tertiary as com.inmobi.media.Hg
                com.inmobi.media.e.a(action, m, hg)
            }

            // ── Builds the ILRD providers for the enabled mediation SDKs ──
            else -> {
                // Providers are appended in a fixed order: the `MAX` one first, then the
                // `LEVEL_PLAY` one.
                val providers = ArrayList<Any>()
                val bannerview = primary as List<*>
                val tracker = secondary as Context
                val loadStatus = tertiary as com.moloco.sdk.internal.ilrd.Z55ZZ
                // Membership is checked separately for each entry, so a list holding both adds two
                // providers. A list holding neither returns an empty list.
                if (bannerview.contains(com.moloco.sdk.zZZ25.MAX)) {
                    MolocoLogger.info(
                        "IlrdService",
                        "Adding AppLovin as ILRD provider"
                    )
                    // Each provider receives the context and the `z2zz` value taken from the third
                    // slot.
                    providers.add(com.moloco.sdk.internal.ilrd.provider.zZ5Z2(tracker, loadStatus.z2zz))
                }
                if (bannerview.contains(com.moloco.sdk.zZZ25.LEVEL_PLAY)) {
                    MolocoLogger.info(
                        "IlrdService",
                        "Adding IronSource as ILRD provider"
                    )
                    providers.add(com.moloco.sdk.internal.ilrd.provider.Z522Z(tracker, loadStatus.z2zz))
                }
                // `toList` returns a read-only copy, so later changes to `providers` cannot reach
                // the caller.
                providers.toList()
            }
        }
    }
}
