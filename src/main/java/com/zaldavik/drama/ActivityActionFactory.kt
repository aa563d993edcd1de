package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

/**
 * Actions of the Media3 player screen, picked by [kind]: 0 the swipe guide over the native ad was
 * followed (it shows no more), 5 the top bar's back button.
 */
class ActivityActionFactory(private val activity: VirtiativActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.isOverGuideNat = true
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
