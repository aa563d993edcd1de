package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Smecircl

/** A tap on the player controller's title ([index] 0) or description (1): the controller's title action runs. */
class IndexedClickListener(private val controller: Smecircl, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.clickTitle()
    }
}
