/*
 * An enabled back callback that consumes back presses while registered and does nothing with them.
 */
package com.zaldavik.drama

import androidx.activity.OnBackPressedCallback

class NoOpBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}
