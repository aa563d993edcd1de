/*
 * One click listener class serves many screens: caseId picks the action in onClick, and primary
 * and secondary carry the two objects that action needs. Both are cast to their expected types
 * only when the click arrives, so a wrong type for a caseId shows up as a ClassCastException at
 * click time, not at construction. Several actions open the player screen, report an event first,
 * or hand the click on to a widget's own handler.
 */
package com.zaldavik.drama

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.thinkup.core.api.ITUAdvertiserInfoOperate
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import com.zhpan.bannerview.BannerViewPager
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Statio
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Fracentar
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import yads.y52

class DispatchingClickListener(val caseId: Int, val primary: Any, val secondary: Any) : View.OnClickListener {
    /**
     * Builds the collect-toggle listener (case 10), with the summary as primary and fieabl as
     * secondary.
     */
    constructor(
        fieabl: Fieabl,
        summary: DramaSummary,
        index: Int
    ) : this(10, summary, fieabl)

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // Reports the click with the summary, then opens the player at the summary's saved
                // episode and progress.
                ProcessTraceHelper.reportBasic(
                    StringDecoder.xorDecode(
                        byteArrayOf(
                            93, 83, 5, 4, 4, 15
                        ), ByteKeys.key),
                    primary as DramaSummary)

                (DepstuffActivity.Companion).launch(
                    (secondary as FragmentActivity),
                    (primary as DramaSummary).sourceId,
                    (primary as DramaSummary).currentEpisode,
                    (primary as DramaSummary).progress)
            }
            1 -> {
                StartupTracker.trackEvent(
                    StringDecoder.xorDecode(
                        byteArrayOf(
                            93, 83, 5, 4, 4, 14
                        ), ByteKeys.key),
                    *emptyArray<Pair<String, Any>>(
                    ))
                // Sets ContinuationHelper.dismissed, then hides the content layout and sets the
                // view model's guideVisible to false.
                ContinuationHelper.dismissed = true
                ViewUtils3.makeGone(
                    (primary as ScreenBinding).contentLayout.also {
                        StringDecoder.xorDecode(byteArrayOf(
                            3, 12, 95, 83, 85, 91, 3
                        ), ByteKeys.key)
                    })
                (secondary as FeedViewModel2).guideVisible.value = false
            }
            2 -> {
                val adapter = primary as BaseRecyclerAdapter<*, *>
                val adapterPosition = (secondary as ItemViewHolder).adapterPosition
                val z = adapter.listener
                // adapterPosition is -1 when the holder is no longer bound, and nothing happens
                // without a listener.
                if (z != null && adapterPosition != -1) {
                    // realPosition maps the adapter position onto the item list size, so the page
                    // listener receives an item index.
                    val i = TextStyler.realPosition(adapterPosition, adapter.items.size)
                    val pager = z.pager as BannerViewPager<*>
                    (z.pageClickListener as BannerViewPager.OnPageClickListener).onPageClick(i)
                    // With updateCurrentItem set, the pager's current item moves to the raw
                    // adapter position, not the mapped one.
                    if (z.updateCurrentItem) {
                        pager.z2z52.currentItem = adapterPosition
                    }
                }
            }
            3 -> { com.inmobi.media.Bj.a(primary as com.inmobi.media.Bj, secondary as Image, view); }
            // Cases 4 and 6 run a DelayedToggleTask in the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed.
            4 -> { (primary as ScenratioActivity).lifecycleScope.launch { DelayedToggleTask((secondary as BooleanCallback)).run() }; }
            5 -> { (primary as ITUAdvertiserInfoOperate).showAdvertiserInfoDialog((secondary as AppCompatTextView), (true)); }
            6 -> { (primary as DepstuffActivity).lifecycleScope.launch { DelayedToggleTask((secondary as BooleanCallback)).run() }; }
            7 -> { (primary as TagAdapter).resourceProvider?.invoke(secondary as JsonItem); }
            8 -> { DivActionBinder.z2zz(primary as Expression<*>, (secondary as BindingContext), view); }
            9 -> { FeedBackLinerLayout.z2Z5z((primary as FeedBackLinerLayout), (secondary as RadioButton), view); }
            10 -> { Fieabl.toggleCollect((secondary as Fieabl), (primary as DramaSummary)); }
            // The title callback runs first, then the player opens with a key built from the
            // ShortPlay; case 13 does the same for DramaInfo.
            11 -> { (primary as Fracentar).let { c -> c.getClickTitle()(secondary as ShortPlay); (DepstuffActivity.Companion).launch((c.context), (ShortPlayUtils.buildPlayKey((secondary as ShortPlay)))); } }
            12 -> {
                // Ignores clicks that follow the previous one within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                val ref = primary as Ref.LongRef
                // Example: with element at 1000, a click at 1300 is dropped (300 ms), while one at
                // 1600 runs and stores 1600. Listeners holding the same LongRef throttle together.
                if (currentTimeMillis - ref.element >= 500L) {
                    ref.element = currentTimeMillis
                    (secondary as (View) -> Unit).invoke(view)
                }
            }
            13 -> { (primary as Milecien).let { c -> c.clickTitle(secondary as DramaInfo); (DepstuffActivity.Companion).launch((c.context), (DramaJsonHelper.buildVidKey((secondary as DramaInfo)))); } }
            14 -> {
                val control = secondary as CollectControl
                val holder = primary as VideoPlayerView
                val item = holder.currentItem
                // Nothing happens when no item is current.
                if (item != null) {
                    val index = item.data.index
                    val config = item.config
                    val currentStatus = control.getCurrentStatus(config, index)
                    val newStatus = control.onClicked(config, item.data.index, currentStatus)
                    // Compares by identity: the status is stored and the visibility checker
                    // notified only when onClicked returns a different object.
                    if (newStatus !== currentStatus) {
                        control.setCurrentStatus(config, item.data.index, newStatus, ExtraInfo(config, item.data))
                        holder.visibilityChecker.onControlStatusChanged()
                    }
                }
            }
            15 -> { (primary as Statio).clickTitle(secondary as ParcelableRecord2); }
            16 -> { yads.ia.a(primary as yads.ia, (secondary as yads.h90), view); }
            17 -> { yads.k0.a(primary as yads.k0, (secondary as yads.k90), view); }
            18 -> { y52.a(primary as y52, (secondary as CheckBox), view); }
            else -> {
                // Any caseId not matched above, including negative values, lands here.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                    primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b,
                    (secondary as String), view)
            }
        }
    }
}
