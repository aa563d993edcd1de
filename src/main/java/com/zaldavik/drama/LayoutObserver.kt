package com.zaldavik.drama

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the layout passes of one screen while it is tracked ([PermissionUtils.addLayoutListener],
 * [PermissionUtils.removeLayoutListener]): after each pass [keyboardShown] tells whether the soft
 * keyboard covers part of the window.
 */
class LayoutObserver(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    val activityRef = WeakReference(activity)

    @JvmField
    val isTracking = AtomicBoolean(false)

    @Volatile
    @JvmField
    var keyboardShown = false

    override fun onGlobalLayout() {
        refresh()
    }

    /** Measures the visible part of the window again; more than a quarter hidden counts as the keyboard. */
    fun refresh() {
        val root = ViewUtils3.getRootView(activityRef.get()) ?: return
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.height
        keyboardShown = height > 0 && height - visible.bottom > height / 4
    }

    companion object {
        /** The observer of each tracked screen, by the screen's hash code. */
        @JvmField
        val observers = HashMap<Int, LayoutObserver>()
    }
}
