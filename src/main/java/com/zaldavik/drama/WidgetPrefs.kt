package com.zaldavik.drama

/** State shared by the drama widgets. */
object WidgetPrefs {
    /** Last sync state of the widget data; 3 marks a sync that ended without content. */
    @JvmField
    var syncState = 0
}
