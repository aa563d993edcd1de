package com.zaldavik.drama

import android.view.View

/**
 * The floating button's state ([FloatingOverlay.config]): its view, its top-left corner on the
 * screen ([offset], kept inside the screen by FloatingOverlay) and the listener that drags it.
 */
class PositionHolder {
    @JvmField
    var view: View? = null

    @JvmField
    var offset: Pair<Number, Number> = Pair(0, 0)

    @JvmField
    var draggable: DraggableTouchListener? = null

    /** The main screen sets the drag listener under this name. */
    var touchListener: DraggableTouchListener?
        get() = draggable
        set(value) {
            draggable = value
        }

    val rootView: View? get() = view

    /** What the main screen runs once the button is closed (it shows the draggable button in its place). */
    @JvmField
    var lifecycleCallback: ((View?) -> Any)? = null
}
