package com.zaldavik.drama

import androidx.lifecycle.withResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

class ShortPlayRecommendLoader(private val activity: LatenlatActivity) {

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

        dialog.setOnCancelCallback {
            activity.finish()
        }

        dialog.setOnDismissCallback {
            activity.finish()
        }

        // The picked drama and the episode it shows
        dialog.setOnItemSelectedListener { item, episode, _, _ ->
            activity.onItemSelected((item as DramaSummary).sourceId, episode as Int)
        }

        dialog.setOnPageChangedListener {
            activity.loadPlayHistory()
        }

        activity.recommendFragmentDialog = dialog
        // Show the dialog once the activity is resumed
        activity.lifecycle.withResumed {
            activity.recommendFragmentDialog?.let { shownDialog ->
                shownDialog.show()
                CrashLogHelper.getAppScope().launch(Dispatchers.Main) {
                    DialogShownCoroutine().run()
                }
            }
        }

        activity.detailFragmentRef?.get()?.pausePlay()

        AdPreloader.preload(AdPlacement.RECOMMEND)
    }
}
