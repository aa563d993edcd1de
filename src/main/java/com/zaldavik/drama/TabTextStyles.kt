package com.zaldavik.drama

import android.graphics.Typeface
import android.widget.TextView

/** Text styles of the main screen's tab titles. */
object TabTextStyles {
    @JvmStatic
    fun applySelected(title: TextView) {
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        title.isSelected = true
    }

    @JvmStatic
    fun applyUnselected(title: TextView) {
        title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        title.isSelected = false
    }
}
