/*
 * Loads the top dramas and shows a ScenePickerDialog for them over the activity, or reports an
 * event and finishes the activity when there are none. Cancelling or dismissing the dialog
 * finishes the activity, a selection goes to activity.onItemSelected, and a page change reloads
 * play history. The loader is a suspend function of a CoroutineScope so it can be launched
 * directly, and invoke ignores the scope and calls run.
 */
package com.zaldavik.drama

import androidx.lifecycle.withResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

class ShortPlayRecommendLoader(private val activity: LatenlatActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The form ActivityBackHandler launches on the activity's scope (the completion is the coroutine's own).
    constructor(activity: LatenlatActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val eligiblePlays = DramaCacheManager.loadTopDramas()

        if (eligiblePlays.isEmpty()) {
            ProcessTraceHelper.reportEvent(
                ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value),
                activity.cachedShortPlay,
                activity.currentIndex,
                activity.adRuleHelper
            )
            activity.finish()
            return
        }

        ProcessTraceHelper.reportEvent(
            ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )

        ProcessTraceHelper.reportEvent(
            ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )

        val dialog = ScenePickerDialog(eligiblePlays, activity)

        dialog.setOnCancelCallback(object : DramaPickListener {
            override fun onCancel() {
                activity.finish()
            }
        })

        dialog.setOnDismissCallback(object : DramaDismissListener {
            override fun onDismiss() {
                activity.finish()
            }
        })

        dialog.setOnItemSelectedListener(object : DramaSelectListener {
            override fun onItemSelected(videoId: String, position: Int) {
                activity.onItemSelected(videoId, position)
            }
        })

        dialog.setOnPageChangedListener(object : DramaPageChangeListener {
            override fun onPageChanged(videoId: String, position: Int) {
                activity.loadPlayHistory()
            }
        })

        // The dialog is stored on the activity before the wait, so the resumed block shows
        // whatever dialog the activity holds at that moment and shows nothing if it was cleared
        // meanwhile.
        activity.recommendFragmentDialog = dialog
        // Show the dialog once the activity is resumed
        activity.lifecycle.withResumed {
            activity.recommendFragmentDialog?.let { shownDialog ->
                shownDialog.show()
                AppScopes.global().launch(Dispatchers.Main) {
                    RecommendShownTask().run()
                }
            }
        }

        // This runs only after withResumed returns, so the detail fragment is paused once the
        // dialog has been shown, and the call is skipped if the fragment reference is absent or
        // cleared.
        activity.detailFragmentRef?.get()?.pausePlay()

        AdPreloader.preload(AdPlacement.RECOMMEND)
    }
}
