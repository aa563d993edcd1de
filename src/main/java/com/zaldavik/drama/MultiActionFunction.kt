package com.zaldavik.drama

import android.view.View

/**
 * A callback picked by [kind] over two captured values:
 * - the ad callbacks (6, 11, 12, 14, 15, 19, 20, 28, 29): [first] is the ad, [second] the caller's
 *   callback; an ad state goes through the ad's notifyState, which reports it, any other result
 *   straight to the callback;
 * - 2: [second] is the listener of an Audience Network native source; an error code of the source
 *   reaches it as a failed show;
 * - the retry clicks of a failed episode (8, 9, 26): [second], the error panel, is hidden and the
 *   action [first] runs; 23 does the same for the short-play fragment [first], playing its episode
 *   again;
 * - 25: the close button of the floating overlay [first] removes it and hands its view [second] to what the
 *   screen set for that ([PositionHolder.lifecycleCallback]: the main screen shows its draggable button instead);
 * - 3 (two arguments): the collect view of the premium player page ([second], its activity) was
 *   switched for the drama [first]: the collect or uncollect event is reported.
 */
class MultiActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit, () -> Unit, (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            6, 11, 12, 14, 15, 19, 20, 28, 29 -> {
                val callback = second as (Any?) -> Unit
                if (arg is ActivityAdState) {
                    (first as TrackedAdController).notifyState(arg, callback)
                } else {
                    callback(arg)
                }
            }
            2 -> (second as (Any?) -> Unit).invoke(if (arg is AdErrorCode) ActivityAdState.SHOW_FAILED else arg)
            8, 9, 26 -> {
                ViewUtils3.makeGone(second as View)
                (first as () -> Any?).invoke()
            }
            23 -> {
                ViewUtils3.makeGone(second as View)
                val fragment = first as ShortPlayFragment3
                fragment.detailFragment?.startPlayIndex(fragment.playIndex)
            }
            25 -> {
                val overlay = first as FloatingOverlay
                overlay.detach()
                overlay.config.lifecycleCallback?.invoke(second as View?)
            }
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }

    override fun invoke() = invoke(null)

    override fun invoke(record: Any?, collected: Any?) {
        val activity = second as zalrono.sticrea.bolbonus.desitim.ScenratioActivity
        ProcessTraceHelper.reportEvent(
            if (collected as Boolean) StringDecoder.decode(byteArrayOf(), ByteKeys.data)
            else StringDecoder.decode(byteArrayOf(), ByteKeys.data),
            first as DramaSummary?,
            activity.currentIndex,
            activity.adRuleHelper
        )
    }
}
