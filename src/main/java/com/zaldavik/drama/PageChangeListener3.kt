/*
 * Feeds ViewPager2 page events into a shared Tracvei state. Each selection records the new
 * position. When scrolling comes to rest on a page other than currentSelectIndex, the listener
 * triggers episode selection and then draw ad insertion for that page.
 */
package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2
import java.util.Objects
import zalrono.sticrea.bolbonus.counratin.Tracvei

class PageChangeListener3(val pagerState: Tracvei) : ViewPager2.OnPageChangeCallback() {
    
    /**
     * 页面滚动状态回调
     * @param state 滚动状态：
     *   - SCROLL_STATE_IDLE (0): 滚动停止
     *   - SCROLL_STATE_DRAGGING (1): 正在拖拽
     *   - SCROLL_STATE_SETTLING (2): 自动滚动中
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        
        // Stored for every state, so readers of currentScrollStatus see dragging and settling as
        // well as idle.
        pagerState.currentScrollStatus = state
        
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            pagerState.currentIndex
            // For example, with currentSelectIndex 2 and currentIndex 3, both helpers run with 3,
            // while settling back on page 2 does nothing.
            if (pagerState.currentSelectIndex != pagerState.currentIndex) {
                DramaPlayHelper.onEpisodeSelected(pagerState, pagerState.currentIndex)
                DrawAdHelper.insertDrawAd(pagerState, pagerState.currentIndex)
            }
        }
    }
    
    /**
     * 页面选中回调
     * @param position 新选中的页面位置
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val episodeBean = DramaPlayHelper.getEpisodeAt(pagerState, position)
        
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(episodeBean?.source)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Set on every selection before the pager goes idle, and the idle check then compares this
        // value.
        pagerState.currentIndex = position
    }
}
