package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

/**
 * Values and actions of the Media3 player screen, picked by [kind]: 0 the swipe guide over the native
 * ad was followed (it shows no more), 4 the screen's ad scenes (the slots of its ad policy), 5 the top
 * bar's back button.
 */
class ActivityActionFactory(private val activity: VirtiativActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            activity.isOverGuideNat = true
            Unit
        }
        4 -> activity.playerAdPolicy.getItems()
        else -> activity.onBackPressedDispatcher.onBackPressed()
    }
}
