/*
 * Links a ViewPager2 to the drama player host by deferring playback switches until paging stops.
 * onPageSelected only records the new position in the host's preloadIndex, and the idle scroll
 * state later compares it with currentPlayIndex, so switching happens after the pager settles
 * rather than during a drag or fling.
 */
package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener2(
    private val host: DramaPlayerFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Once scrolling has settled, switch playback to the selected page
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            // Equal indices mean the settled page is already playing, so no switch is made.
            if (host.preloadIndex != host.currentPlayIndex) {
                DramaPlayerHelper.switchToItem(host, host.preloadIndex)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val episode = DramaPlayerHelper.getItem(host, position)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)

        episode?.source.toString()

        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
        host.preloadIndex = position
    }
}
