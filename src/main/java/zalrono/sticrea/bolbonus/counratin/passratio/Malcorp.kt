/*
 * A loading control that shows a drama cover above the loading view from ProfileBinding. Glide
 * requests the cover once, at construction, from the given DramaSummary. startAnimating and
 * stopAnimating drive the binding's contentView, and startAnimating runs onStartAnimating first;
 * that callback is reset on detach. onShortPlayPlayed hides the cover and showCover shows it
 * again.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.resolveResult
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.LoadingControlViewItem
import com.zaldavik.drama.ProfileBinding
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.makeVisible
import j.drama.play.jowosdk.entity.response.DramaInfo

/**
 * [Malcorp] 是短剧播放器的加载状态视图，带有短剧封面。
 */
class Malcorp(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultCode, dramaInfo: DramaInfo, cachedShortPlay: DramaSummary
) : ConstraintLayout(context, attrs, defStyleAttr), LoadingControlViewItem {

    private val binding = ProfileBinding.inflate(LayoutInflater.from(context), this)

    /** 开始动画回调 */
    var onStartAnimating: () -> Unit = {}

    init {
        // 加载短剧封面
        Glide.with(this).resolveResult(cachedShortPlay).into(binding.avatarImage)
    }

    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
    }

    override fun getControlViewType(): ControlViewType =
        ControlViewType.LOADING

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops whatever the callback captured once the view leaves the window. A reattached
        // view needs the callback set again.
        onStartAnimating = {}
    }
    /**
     * 短剧播放了
     */
    fun onShortPlayPlayed() {
        binding.avatarImage.makeGone()
    }
    /**
     * 显示封面
     */
    fun showCover() {
        binding.avatarImage.makeVisible()
    }

    override fun startAnimating() {
        // The callback runs before the loading view starts.
        onStartAnimating()
        binding.contentView.showLoading()
    }

    override fun stopAnimating() {
        binding.contentView.complete()
    }

    companion object {
        const val defaultCode = 0
    }
}
