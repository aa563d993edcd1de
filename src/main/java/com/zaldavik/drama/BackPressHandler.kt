/*
 * Always-enabled back callback that forwards presses to handleBack, doing nothing without an
 * activity.
 */
package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

class BackPressHandler(val activity: LatenlatActivity? = null) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity?.handleBack()
    }
}
