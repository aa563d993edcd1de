/*
 * Back-press callback, enabled from the moment it is built, that passes every back press to
 * AppUtils2.handleBackPress for its activity.
 */
package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class BackPressCallback3(
    @JvmField val activity: VirtiativActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        AppUtils2.handleBackPress(activity)
    }
}
