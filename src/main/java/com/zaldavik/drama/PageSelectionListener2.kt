/*
 * Reacts to a ViewPager2 page change on a ScenePickerDialog whose pager may give positions beyond
 * its list size. The raw position is folded into the list with a modulo. That index is used to
 * show the selected DramaSummary's title, to wire the title and action clicks to selectItem, and
 * to start a background check for its sourceId. The fragment of the previous page then has its
 * videoPlayer cleared before the raw position is saved as the dialog's currentPosition.
 */
package com.zaldavik.drama

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

class PageSelectionListener2(private val host: ScenePickerDialog) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Folds the raw pager position into the list; with 5 items, position 12 maps to 2. An
        // empty list makes this modulo throw ArithmeticException before any runCatching is
        // reached.
        val realPosition = position % host.pagerAdapter.items.size

        // 更新标题 - 点击监听器使用取模后的 position
        runCatching {
            // Inside runCatching, a failed cast or an index out of range only skips the title,
            // click and check setup for this page.
            val data = host.items[realPosition] as DramaSummary
            val titleView: TextView = (host.binding as PagerBinding).titleView
            ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), StringKeys.KEY), 8, data)
            titleView.text = data.resolveDescription()

            // 标题点击事件
            ViewUtils3.setThrottledClickListener(titleView) {
                // Both listeners capture realPosition, so a click selects the item in the list
                // rather than the raw pager index.
                host.selectItem(realPosition)
            }

            // 操作按钮点击事件
            val actionView: AppCompatTextView = (host.binding as PagerBinding).actionButton
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            ViewUtils3.setThrottledClickListener(actionView) {
                host.selectItem(realPosition)
            }

            // 启动后台检查
            val playId = data.sourceId
            val rt = host.activity.lifecycleScope
            // Runs in the activity's lifecycleScope, so the check is cancelled when the activity
            // is destroyed rather than when the dialog closes.
            rt.launch {
                val checker = BackgroundCheckCoroutine(host, playId)
                checker.run()
            }
        }

        val fragment = host.pagerAdapter.getCachedFragment(position)
        StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
        fragment.toString()
        if (fragment is DramaPlayFragment) {
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            fragment.hashCode()
        }

        // 清除上一页的播放器引用
        runCatching {
            // currentPosition is only overwritten at the end, so here it still names the page
            // being left, whose player reference is dropped.
            val currentFragment = host.pagerAdapter.getCachedFragment(host.currentPosition)
            if (currentFragment is DramaPlayFragment) {

                StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
                StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
                StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
                StringDecoder.decode(byteArrayOf(), StringKeys.KEY)

                currentFragment.playerFragment?.hashCode()
                currentFragment.videoPlayer = null
            }
        }

        // Stored unreduced because getCachedFragment is looked up with the raw pager position.
        host.currentPosition = position
    }
}
