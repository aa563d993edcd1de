/*
 * Groups a view, its window manager and an integer style tag into one immutable value.
 */
package com.zaldavik.drama

import android.view.View
import android.view.WindowManager

data class OrigisprayInfo(
    val view: View,
    val windowManager: WindowManager,
    val styleTag: Int,
) {
    override fun toString(): String =
        "Origispray(view=$view, windowManager=$windowManager, styleTag=$styleTag)"
}
