package com.zaldavik.drama

import androidx.fragment.app.Fragment
import j.drama.play.jowosdk.entity.response.DramaInfo

/** A control view of the drama player, bound to the drama and episode shown. */
interface ControlViewItem {
    fun getControlViewType(): ControlViewType

    fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int)
}
