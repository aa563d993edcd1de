/*
 * Holds ad configuration parsed with Gson: one list of AdConfig4 entries for each of the open,
 * interstitial, native, banner and reward formats, keyed by short JSON names. Every parameter has
 * a default, so Kotlin generates a no-argument constructor and a key missing from the JSON leaves
 * that list empty.
 */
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
    /**
     * Replaces the data-class toString: it appends the five lists in declaration order, each after
     * a prefix decoded with ConfigKeyTable.keyBytes, and then a closing parenthesis.
     */
    override fun toString(): String {
        val key = ConfigKeyTable.keyBytes
        return StringBuilder()
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(openList)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(interstitialList)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(nativeList)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(bannerList)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(rewardList)
            .append(')')
            .toString()
    }
}
