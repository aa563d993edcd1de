package com.zaldavik.drama

/** A control view of the premium short-play player, bound to the episode shown. */
interface ControlItemView {
    fun getControlViewType(): ControlViewType3

    fun bindItemData(premiumShortPlayFragment: BasePlayerFragment, premiumShortPlay: ParcelableRecord2, index: Int)
}
