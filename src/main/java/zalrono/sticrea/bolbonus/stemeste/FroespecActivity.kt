/*
 * Base activity for player screens that adds playback resumption and the release of a shared
 * interstitial holder to SteamturitActivity. Subclasses provide resumePlay and pausePlay. onResume
 * releases the holder only when this activity owns it and it is not visible, and it retries a
 * pending resume until resumePlay succeeds. onDestroy clears the holder only when this activity
 * owns it.
 */
package zalrono.sticrea.bolbonus.stemeste

import androidx.viewbinding.ViewBinding

import com.zaldavik.drama.InterstitialHolder
import com.zaldavik.drama.PlayPauseCallbacks
import com.zaldavik.drama.TimeUtils

abstract class FroespecActivity<VB : ViewBinding> : SteamturitActivity<VB>(), PlayPauseCallbacks {

    abstract override fun resumePlay(): Boolean

    abstract override fun pausePlay()

    override fun onResume() {
        super.onResume()

        // 当前页面持有引用且不可见时释放
        if (InterstitialHolder.activityRef?.get() === this && !(InterstitialHolder.isVisible)) {
            InterstitialHolder.release()
        }

        // 需要时恢复播放
        if (TimeUtils.needsResume) {
            if (!(resumePlay())) return // 保持标记直到条件满足
            TimeUtils.needsResume = false
        }
    }

    open fun onPauseInterstitialAdFinished() {
        // 可在子类中覆写
    }

    override fun onDestroy() {
        super.onDestroy()

        // 仅当当前页面持有引用时释放
        if (InterstitialHolder.activityRef?.get() === this) {
            InterstitialHolder.release()
            // Clearing the reference and the visibility flag after release means no later
            // activity's identity check can match this one.
            InterstitialHolder.activityRef = null
            InterstitialHolder.isVisible = false
        }
    }
}
