/*
 * Back-press callback, enabled from creation, that passes each back press on its ScenratioActivity
 * to BackNavigationHelper.
 */
package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class BackPressCallback2(@JvmField val activity: ScenratioActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        BackNavigationHelper.handleBackPress(activity)
    }

}
