package com.zaldavik.drama

import android.content.DialogInterface
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/** A player dialog of [activity] closed: [kind] 0 the episode-continuation prompt, 1 the episode list. */
class ActivityDismissHandler(private val activity: ScenratioActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (kind == 0) activity.isShowEpisodeContinuation = false else activity.isShowAnthology = false
    }
}
