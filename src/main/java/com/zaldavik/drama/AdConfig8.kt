package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

data class AdConfig8(
    @SerializedName("open")
    val openList: List<AdConfig4> = emptyList(),
    @SerializedName("int")
    val interstitialList: List<AdConfig4> = emptyList(),
    @SerializedName("nat")
    val nativeList: List<AdConfig4> = emptyList(),
    @SerializedName("banner")
    val bannerList: List<AdConfig4> = emptyList(),
    @SerializedName("reward")
    val rewardList: List<AdConfig4> = emptyList()
) {
    override fun toString(): String {
        val key = ConfigKeyTable.keyBytes
        return StringBuilder()
            .append(ShortPlayHelper.xorDecode(byteArrayOf(), key)).append(openList)
            .append(ShortPlayHelper.xorDecode(byteArrayOf(), key)).append(interstitialList)
            .append(ShortPlayHelper.xorDecode(byteArrayOf(), key)).append(nativeList)
            .append(ShortPlayHelper.xorDecode(byteArrayOf(), key)).append(bannerList)
            .append(ShortPlayHelper.xorDecode(byteArrayOf(), key)).append(rewardList)
            .append(')')
            .toString()
    }
}
