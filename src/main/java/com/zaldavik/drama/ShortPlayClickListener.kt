package com.zaldavik.drama

import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Seriactor

/** Click on the title (index 0) or the description (index 1) of a [Seriactor]: hands the short play to its click callback. */
class ShortPlayClickListener(
    private val item: Seriactor,
    private val shortPlay: ShortPlay,
    index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.clickTitle(shortPlay)
    }
}
