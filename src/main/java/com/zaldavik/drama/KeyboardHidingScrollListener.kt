package com.zaldavik.drama

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView scroll listener that automatically hides the input method (soft keyboard)
 * when the user starts scrolling the list.
 */
class KeyboardHidingScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val decryptedValue = xorDecode(byteArrayOf(), ByteKeys.key)

        super.onScrollStateChanged(recyclerView, newState)
        // When scrolling begins, hide the keyboard
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val hideIme = xorDecode(byteArrayOf(), ByteKeys.key)

            val inputManager = recyclerView.context
                .getSystemService(hideIme) as InputMethodManager

            val isActive = xorDecode(byteArrayOf(), ByteKeys.key)

            if (inputManager.isAcceptingText) {
                inputManager.hideSoftInputFromWindow(recyclerView.windowToken, 0)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val decryptedValue = xorDecode(byteArrayOf(), ByteKeys.key)

        super.onScrolled(recyclerView, dx, dy)
    }
}
