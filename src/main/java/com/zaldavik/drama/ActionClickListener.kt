package com.zaldavik.drama

import android.view.View

/** A choice of the episode-continuation dialog: [which] 0 (continue) tells its listener 1, 1 (start over) tells 2; the dialog closes. */
class ActionClickListener(private val dialog: ActionBottomSheetDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.listener?.onValue(which + 1)
        dialog.dismiss()
    }
}
