package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** A click on one of the detail screen's views: runs the screen's action of the same [mode]. */
class ActivityClickListener(private val activity: DepstuffActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityAction(activity, mode).invoke()
    }
}
