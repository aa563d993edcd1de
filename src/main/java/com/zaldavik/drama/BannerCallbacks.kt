package com.zaldavik.drama

import com.zhpan.bannerview.BannerViewPager
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** Banner page clicks of the home screen: opens the drama of the clicked page. */
class BannerCallbacks(private val banner: BannerViewPager<*>, private val kind: Int) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        val item = banner.data.getOrNull(position) as? DramaSummary ?: return
        DepstuffActivity.launch(banner.context, item.sourceId)
    }
}
