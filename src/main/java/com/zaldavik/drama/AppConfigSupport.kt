@file:Suppress("UNCHECKED_CAST")

package com.zaldavik.drama

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

/*
 * What Player D's listener ([AppConfig]) calls, under the names it uses: the pager helpers, the
 * player's shared actions (the multi-kind function classes of the tree) typed as its views expect them,
 * and the views' callback setters.
 */

/** The pager of Player D: [DramaViewUtils] under the listener's name. */
object PlayerViews {
    @JvmStatic
    fun resetPagerState(activity: LatenlatActivity) = DramaViewUtils.resetPagerState(activity)

    @JvmStatic
    fun topMargin(container: Embemica) = DramaViewUtils.adjustTopMargin(container)

    @JvmStatic
    fun findViewPager(activity: LatenlatActivity): ViewPager2? = DramaViewUtils.findViewPager(activity)
}

/** Updates the playback notification for the drama now playing ([MapSyncLambda]). */
object MediaGenerator {
    @JvmStatic
    suspend fun createCurrentMediaData(drama: DramaSummary) = MapSyncLambda(drama).run()
}

/** Whether an ad may show at episode [episode] of [total]. */
fun AdRuleHelper.isAdAllowed(episode: Int, total: Int): Boolean = shouldShowAd(episode, total)

/** Whether the native ad page is showing in Player D. */
var LatenlatActivity.showNat: Boolean
    get() = isShowNat
    set(value) {
        isShowNat = value
    }

/** The style settings of the player's native ad guides ([AdConfig7.nativeAdConfig]). */
val AdConfig7.playConfig: AdConfig7.CloseAdButtonConfig
    get() = nativeAdConfig

/** The guide setting of the native (swipe-over) mode. */
val AdConfig7.CloseAdButtonConfig.nativeConfig: List<Int>
    get() = overConfig

/** Hands the guide the numbers of its setting; the view found in the ad container is a guide view. */
fun View.setConfig(config: List<*>) = (this as Erodea).setConfig(config)

fun Objepoll.setScrollOver(action: ActionDispatcher2) = setScrollOver { action() }

fun Joinuffal.setOnClick(action: Function0<*>) {
    onClick = { action() }
}

fun Joinuffal.setOnEnd(action: Function0<*>) {
    onEnd = { action() }
}

fun Prommisti.setOnEnd(action: Function0<*>) {
    onEnd = { action() }
}

fun Fieabl.setOnClick(action: Function1<*, *>) {
    onClick = { collected -> (action as (Any?) -> Any?)(collected) }
}

fun Padbre.setShowChooseIndexDialog(action: Function2<*, *, *>) {
    showChooseIndexDialog = { index, info -> (action as (Any?, Any?) -> Any?)(index, info) }
}

fun Decordit.setShowHdDialog(action: Function0<*>) {
    showHdDialog = { action() }
}

fun Milecien.setOnStopTrackingTouch(action: Function1<*, *>) {
    onStopTrackingTouch = { progress -> (action as (Any?) -> Any?)(progress) }
}

fun Milecien.setBindItemData(action: Function2<*, *, *>) {
    bindItemData = { position, listener -> (action as (Any?, Any?) -> Any?)(position, listener) }
}

/** The episode picker of Player D ([ActionFunction] case 5). */
internal fun ActionCallback(kind: Int, config: AppConfig, activity: LatenlatActivity): Function2<Any?, Any?, Any?> =
    ActionFunction(kind, config, activity)

/** The seek to the dragged position ([ActivityEventHandler2] case 4). */
fun TouchAction(activity: LatenlatActivity, kind: Int): Function1<Any?, Any?> = ActivityEventHandler2(activity, kind)

/** Registers an episode page's progress listener ([SwitchingFunction2] case 17). */
fun BindAction(activity: LatenlatActivity, kind: Int): Function2<Any?, Any?, Any?> = SwitchingFunction2(activity, kind)

/** The player's close action and the unlock factory ([MultiActionFunction2] cases 19 and 20). */
fun ActionChecker3(target: Any, kind: Int): () -> Unit = { MultiActionFunction2(target, kind).invoke() }

/** Shows the native ad page once the swipe guide is done ([SwipeHelpDoneAction], Player D's branch). */
fun NativeAdAction(
    activity: LatenlatActivity,
    noGuide: Ref.BooleanRef,
    position: Int,
    closeAction: Ref.ObjectRef<ActionDispatcher2>,
    adView: View,
    branch: Int,
): () -> Unit = SwipeHelpDoneAction(activity, noGuide, position, closeAction as Ref.ObjectRef<Function0<Unit>?>, adView as Erodea, branch)

/** The action that shows the guide of the ad view found in the container. */
fun ActionDispatcher2(variant: Int, adView: View, container: Embemica, activity: LatenlatActivity, action: Int): ActionDispatcher2 =
    ActionDispatcher2(variant, adView as Erodea, container, activity as FroespecActivity<*>, action)

/** The key the drama's cached episode list is stored under: its drama info. */
val AppConfig.cacheKey: j.drama.play.jowosdk.entity.response.DramaInfo
    get() = dramaInfo

/** The player fragment the media session follows ([StringDecoder.statsTracker]). */
var AppRuntime.detailFragment: zalrono.sticrea.bolbonus.counratin.Tracvei?
    get() = StringDecoder.statsTracker
    set(value) {
        StringDecoder.statsTracker = value
    }

/** Releases the fragment of the previous player ([StringDecoder.releaseFragment]). */
fun AppRuntime.attach() {
    StringDecoder.releaseFragment()
}

/** Releases the detail page's player ([StringDecoder.releaseDetailFragment]). */
fun AppRuntime.refresh() {
    StringDecoder.releaseDetailFragment()
}

/** The short play fragment waiting to be destroyed ([StringDecoder.shortPlayFragment]). */
var AppRuntime.pendingFragment: com.bytedance.sdk.shortplay.api.ShortPlayFragment?
    get() = StringDecoder.shortPlayFragment
    set(value) {
        StringDecoder.shortPlayFragment = value
    }

/** Ends the switch of players; the fragments were released by [attach] and [refresh], nothing else is held. */
fun AppRuntime.commit() {
}
