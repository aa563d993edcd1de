package com.zaldavik.drama

import j.drama.play.jowosdk.entity.response.DramaInfo

/** A drama of the JOWO catalogue as a list row: the key the player opens it under and its episodes. */
data class DramaItem(val info: DramaInfo) {
    val dramaId: String
        get() = DramaJsonHelper.buildVidKey(info)

    /** The episode the row opens at. */
    val playEpisodeIndex: Int
        get() = info.dramaNum

    val totalEpisodes: Int
        get() = info.dramaCount
}
