/*
 * Reports an event about the activity's current play and index, builds a recommendation dialog
 * wired to the activity's callbacks, and then pauses playback. The dialog is stored on the
 * activity so the cancel callback can resume play and clear it. It is shown only once the activity
 * is resumed, after which a follow-up task runs in the activity's lifecycle scope.
 */
package com.zaldavik.drama

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class ShowRecommendDialogCoroutine(
    private val activity: ScenratioActivity,
    private val list: List<DramaSummary>,
) {

    suspend operator fun invoke() {
        val tag =
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key,
            )
        ProcessTraceHelper.reportEvent(
            tag,
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper,
        )
        activity.recommendFragmentDialog =
            ScenePickerDialog(list, activity).apply {
                // Cancelling resumes playback and sets the stored field to null.
                setOnCancelCallback {
                    this@ShowRecommendDialogCoroutine.activity.doPlay()
                    this@ShowRecommendDialogCoroutine.activity.recommendFragmentDialog = null
                }
                setOnDismissCallback { }
                setOnItemSelectedListener { pageItem ->
                    this@ShowRecommendDialogCoroutine.activity.onItemSelected(pageItem)
                }
                setOnPageChangedListener { curPage ->
                    this@ShowRecommendDialogCoroutine.activity.onPageChanged(curPage)
                }
            }
        // The dialog is shown only once the activity has reached the resumed state
        activity.withResumed {
            // Reads the field, not the dialog just built, so nothing is shown if the field was
            // cleared in the meantime.
            activity.recommendFragmentDialog?.show()
            activity.lifecycleScope.launch {
                RecommendDialogShownTask()(this)
            }
        }
        // Pausing and posting PAUSED happen only after withResumed returns, so after the dialog
        // has been shown.
        activity.doPause()
        EventBus.post(PlayerEvents.PAUSED)
    }
}
