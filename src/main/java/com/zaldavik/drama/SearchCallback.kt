package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

/**
 * Back handling of the search screen: a shown result or filter goes back to the history first,
 * only then does the screen close.
 */
class SearchCallback(private val activity: MashadActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finishIfNoResults()
    }
}
