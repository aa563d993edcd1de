package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The episode-continuation dialog closes by itself after five seconds, taking "continue" (1). */
class ActionDialogTask(private val dialog: ActionBottomSheetDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        if (dialog.isShowing) {
            dialog.listener?.onValue(1)
            dialog.dismiss()
        }
    }
}
