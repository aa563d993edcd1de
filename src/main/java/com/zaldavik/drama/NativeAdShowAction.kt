package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

/**
 * What is done when the pager reaches a draw ad's position ([DrawAdHelper] queues it in the player's
 * doOnNatShowAtPagerPosition under the episode): the ad's [container] is shown.
 */
class NativeAdShowAction(private val kind: Int, private val activity: LatenlatActivity, private val container: View) : () -> Unit {
    override fun invoke() {
        container.visibility = View.VISIBLE
    }
}
