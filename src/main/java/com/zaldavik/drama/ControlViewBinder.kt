package com.zaldavik.drama

import android.view.View

/**
 * The click of a control view (a like or collect button) laid over the premium player's episode: the view
 * ([controlItem]) answers its next status for the episode shown ([item], set when the episode is bound) and takes it.
 */
class ControlViewBinder(@JvmField val controlItem: CurrentStatusHandler) : View.OnClickListener {
    @JvmField
    var item: CachedVideoInfo? = null

    override fun onClick(view: View) {
        val shown = item ?: return
        val index = shown.videoInfo.id
        val current = controlItem.getCurrentStatus(shown.provider, index)
        val next = controlItem.onClicked(shown.provider, index, current)
        controlItem.setCurrentStatus(shown.provider, index, next, ControlStatusParams())
    }
}
