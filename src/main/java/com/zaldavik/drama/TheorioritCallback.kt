package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw.TheorioritActivity

/**
 * Callbacks of the recommended-drama pager: kind 0 moves to the next card (the pager takes no
 * swipes), kind 1 closes the pager.
 */
class TheorioritCallback(private val activity: TheorioritActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.binding.viewPager.let { it.currentItem = it.currentItem + 1 }
            else -> activity.handleClose()
        }
    }
}
