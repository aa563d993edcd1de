package com.zaldavik.drama

/** A control of the premium short-play player that keeps a status (collected, liked...) per episode. */
interface CurrentStatusHandler : ControlItemView {
    fun getCurrentStatus(shortPlay: ParcelableRecord2, index: Int): ControlStatus2

    fun setCurrentStatus(shortPlay: ParcelableRecord2, index: Int, status: ControlStatus2, extraInfo: ControlStatusParams)

    fun onClicked(premiumShortPlay: ParcelableRecord2, index: Int, currentStatus: ControlStatus2): ControlStatus2
}
