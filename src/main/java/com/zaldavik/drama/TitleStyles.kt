package com.zaldavik.drama

import android.widget.TextView

/** The profile tab's title: styled as the app's titles ([TextStyler.applyStyle]). */
fun ApmState.setupTitle(title: TextView) = TextStyler.applyStyle(title)

/** A list section's title: styled as the app's titles. */
fun ApmState.applyTextStyle(title: TextView) = TextStyler.applyStyle(title)

/** A button's text weight by its state: [style] 14 selected (bold), any other normal. */
fun TextView.applyTextStyle(style: Int) {
    if (style == 14) TextStyler.applySelectedStyle(this) else TextStyler.applyNormalStyle(this)
}
