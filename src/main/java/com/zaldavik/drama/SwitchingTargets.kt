package com.zaldavik.drama

import android.app.Dialog
import android.view.View

/*
 * What cases 2, 3 and 14 of [SwitchingFunction2] and case 8 of [TaskWrapper] work on. No class of the
 * tree is built with those cases, so only the members the cases call are declared.
 */

/** Makes the dialog for a tapped position (case 2); [DialogCallback] hears its answer. */
fun interface DialogFactory {
    fun create(position: Int, callback: DialogCallback): Dialog
}

/** The answer of a dialog made by [factory]; [kind] tells the dialogs apart. */
class DialogCallback(@JvmField val factory: DialogFactory, @JvmField val kind: Int)

/** A row that hands its taps on to [onItemClick] (position, view) (case 3). */
interface ItemClickBinder {
    val onItemClick: Function2<*, *, *>
}

/** A list whose taps are reported under [clickScene] (0: not reported) (case 14). */
interface ReportingItemAdapter {
    fun itemAt(position: Int): Any?

    fun clickScene(): Int
}

/** A view whose [overlay] case 8 of [TaskWrapper] hides before it shows the covered views again. */
interface OverlayHolder {
    val overlay: View
}
