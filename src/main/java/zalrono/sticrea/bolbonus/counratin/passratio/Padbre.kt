/*
 * An episode picker icon. bindItemData sets its image and stores the bound drama and video index,
 * and a throttled click passes both to showChooseIndexDialog.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.R
import com.zaldavik.drama.setThrottledClickListener
import j.drama.play.jowosdk.entity.response.DramaInfo

/**
 * [Padbre] 是短剧选集按钮。
 *
 * 点击后弹出剧集选择对话框。
 */
class Padbre(context: Context)

    : AppCompatImageView(context), ControlViewItem {

    /** 当前短剧数据 */
    var dramaInfo: DramaInfo? = null

    /** 当前播放的集索引 */
    var currentIndex: Int = defaultCode

    /**
     * 点击回调函数，用于显示选择剧集的对话框
     * @param currentIndex 当前集索引
     * @param cachedShortPlay 短剧数据
     */
    var showChooseIndexDialog: (currentIndex: Int, cachedShortPlay: DramaInfo) -> Unit = {_,_->}

    init {
        // Before the first bind, dramaInfo is null and a click does nothing. After binding index
        // 4, a click calls showChooseIndexDialog(4, info).
        setThrottledClickListener { dramaInfo?.let { info -> showChooseIndexDialog(currentIndex, info) } }
    }

    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
        setImageResource(R.drawable.inhera)
        currentIndex = videoIndex
        this.dramaInfo = dramaInfo
    }

    /**
     * It reports TITLE, the same type that Milecien reports.
     */
    override fun getControlViewType(): ControlViewType =
        ControlViewType.TITLE

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
    }

    companion object{
            const val defaultCode = 0

    }

}
