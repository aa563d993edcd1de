package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

/** A drama of the player's recommend dialog (the cached top dramas). */
typealias CachedEntryMorePlay = DramaSummary

/** Reports this event for [drama] at [index] with the player's ad rule ([ProcessTraceHelper.reportEvent]). */
fun String.logReport2(drama: DramaSummary?, index: Int, adRule: AdRuleHelper?) =
    ProcessTraceHelper.reportEvent(this, drama, index, adRule)

/**
 * The recommend dialog's callbacks of the player screen; [kind] selects the body.
 * 2: the dialog was cancelled: playback resumes and the dialog is let go.
 * 3: the dialog was dismissed: nothing more to do.
 */
class ActivityCallback(
    @JvmField val activity: VirtiativActivity,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> {
                activity.resumePlay()
                activity.recommendFragmentDialog = null
            }
            else -> Unit
        }
    }
}

/**
 * Readies the ad of [placement] ahead of its showing: for the players' recommend dialog (RECOMMEND) the badge-style
 * native ad, the one shown when a player closes ([NativeLayoutBinder.releaseResources] starts its loader).
 */
fun AdPreloader.preload(placement: AdPlacement) {
    if (placement == AdPlacement.RECOMMEND) {
        NativeLayoutBinder.releaseResources(ItemStyles.badgeStyle)
    }
}
