/*
 * Builds and shows a ScenePickerDialog over the given list. It first logs a report with the
 * activity's cached play, current index and ad rule helper. It then wires the cancel, dismiss,
 * item-selection and page-change callbacks, stores the dialog on the activity, and shows it once
 * the activity is resumed.
 */
package com.zaldavik.drama

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class RecommendDialogCoroutine(
    private val activity: VirtiativActivity,
    private val list: List<CachedEntryMorePlay>,
) {
    suspend fun run() {
        StringDecoder.decode(byteArrayOf(), CommonStringKey.BYTES).logReport2(
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper,
        )
        val recommendFragment = ScenePickerDialog(list, activity)
        recommendFragment.setOnCancelCallback(ActivityCallback(activity, 2))
        recommendFragment.setOnDismissCallback(ActivityCallback(activity, 3))
        recommendFragment.setOnItemSelectedListener(ActivityItemCallback(activity, 4))
        recommendFragment.setOnPageChangedListener(IndexedCallback(3))
        activity.recommendFragmentDialog = recommendFragment
        // Shows the dialog right away if resumed, otherwise waits until the activity is resumed.
        activity.withResumed {
            // The dialog is read back from the activity field, so if that field was cleared before
            // resume, nothing is shown.
            activity.recommendFragmentDialog?.show()
            // Launched in the activity's lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            activity.lifecycleScope.launch {
                DialogShownCoroutine().run()
            }
        }
        // Runs only after withResumed returns, which is after the dialog has been shown.
        activity.doPause()


        NativeLayoutBinder.releaseResources(ItemStyles.badgeStyle)
    }
}
