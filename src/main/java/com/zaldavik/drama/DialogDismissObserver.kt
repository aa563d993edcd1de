/*
 * Dismisses a bottom sheet when its owner's lifecycle is destroyed: on ON_DESTROY the observer
 * unregisters itself from owner first, then dismisses the dialog only if it is still showing.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DialogDismissObserver(
    @JvmField val owner: LifecycleOwner,
    @JvmField val dialog: BottomSheetBase<*>
) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
            dialog.takeIf {
                it.isShowing
            }?.dismiss()
        }
    }
}
