package com.zaldavik.drama

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/**
 * The splash screen's wait: from the first start of [activity] it waits [delayMs] and offers the splash
 * ad ([ItemStyles.gridStyle]); the screen moves on ([SmelltioActivity.toMain]) when the wait ends with
 * no ad on screen, or when a shown ad closes, fails or expires.
 */
class RewardAdView(
    private val activity: SmelltioActivity,
    private val tag: String,
    private val container: FrameLayout,
    private val playMode: PlayMode2,
    private val delayMs: Long,
    private val adType: String,
    host: ExecutionContext
) : DefaultLifecycleObserver {

    private var started = false
    private var adOnScreen = false
    private var done = false
    private var timer: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        if (started) return
        started = true
        DebugLog.print(tag + adType + playMode)
        if (AdConfig2.canShow(ItemStyles.gridStyle)) {
            container.visibility = View.VISIBLE
            AdConfig2.attachToActivity(activity, ItemStyles.gridStyle, { adOnScreen = true }, { moveOn() })
        }
        timer = activity.lifecycleScope.launch {
            delay(delayMs)
            if (!adOnScreen) moveOn()
        }
    }

    private fun moveOn() {
        if (done) return
        done = true
        timer?.cancel()
        container.visibility = View.GONE
        activity.toMain()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer?.cancel()
    }
}
