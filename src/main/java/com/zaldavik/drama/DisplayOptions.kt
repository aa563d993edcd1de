/*
 * Holds a fixed set of display flags as one immutable value; being a data class, it gets equality,
 * hashing and copy over all twenty-three fields.
 */
package com.zaldavik.drama

/**
 * optionalMode is the only nullable field, so it alone can stay unset besides true and false.
 */
data class DisplayOptions(
    val showHeader: Boolean,
    val showFooter: Boolean,
    val allowZoom: Boolean,
    val optionalMode: Boolean?,
    val showGrid: Boolean,
    val showTitle: Boolean,
    val showBorder: Boolean,
    val showScrollbar: Boolean,
    val showIcons: Boolean,
    val animate: Boolean,
    val wrapText: Boolean,
    val showTooltips: Boolean,
    val compactLayout: Boolean,
    val highContrast: Boolean,
    val showLabels: Boolean,
    val enableDrag: Boolean,
    val enableSelection: Boolean,
    val showShadow: Boolean,
    val roundCorners: Boolean,
    val showDivider: Boolean,
    val autoHide: Boolean,
    val repeatFlag: Boolean,
    val debugMode: Boolean
)
