package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback

import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity

/**
 * Registered enabled from the start, it routes every back press to the activity's
 * processBackAction.
 */
class BackPressCallback(val activity: ResenarinActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.processBackAction()
    }
}
