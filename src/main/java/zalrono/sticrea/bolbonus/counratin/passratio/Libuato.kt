/*
 * A loading indicator that maps the player's startAnimating and stopAnimating calls onto
 * Antirentl's showLoading and complete, and reports itself as the LOADING control type.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.LoadingControlViewItem
import j.drama.play.jowosdk.entity.response.DramaInfo
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

/**
 * [Libuato] 是短剧播放器的加载指示器，用于显示视频加载状态。
 *
 * 使用 Antirentl 作为底层实现。
 */
class Libuato @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Antirentl(context, attrs), LoadingControlViewItem {

    /**
     * Nothing here depends on the bound drama, so binding does nothing.
     */
    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
    }

    override fun getControlViewType(): ControlViewType =
        ControlViewType.LOADING

    /**
     * 重写开始动画方法，调用父类的显示加载方法
     */
    override fun startAnimating() {
        showLoading()
    }

    /**
     * 重写停止动画方法，调用父类的完成方法
     */
    override fun stopAnimating() {
        complete()
    }
}
