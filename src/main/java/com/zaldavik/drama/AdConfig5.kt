/*
 * Ad settings read from JSON through Gson field names: two lists of strings and two string-keyed
 * maps of banner and native configs, each empty by default. toString writes the four fields in
 * order, each after a label from StringDecoder, and closes with ')'. deepCopy rebuilds the object
 * from copies of every collection, with each map value duplicated through its own copy().
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

data class AdConfig5(
    @field:SerializedName("load_in_start")
    val loadInStart: List<String> = emptyList(),
    @field:SerializedName("first_act")
    val firstAct: List<String> = emptyList(),
    @field:SerializedName("banner")
    val banner: Map<String, BannerConfig> = emptyMap(),
    @field:SerializedName("native")
    val nativeAds: Map<String, AdChoicesConfig> = emptyMap()
) {
    /**
     * The first three fields go straight into the builder after their labels; the last field and
     * the closing character are passed to TextHelper.appendClosing, which returns the finished
     * text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val key = AdConfigKey.BYTES
        return TextHelper.appendClosing(
            builder.append(StringDecoder.decode(byteArrayOf(), key)).append(loadInStart)
                .append(StringDecoder.decode(byteArrayOf(), key)).append(firstAct)
                .append(StringDecoder.decode(byteArrayOf(), key)).append(banner)
                .append(StringDecoder.decode(byteArrayOf(), key)),
            nativeAds,
            ')'
        )
    }


    /** A copy whose lists and maps are its own ([deepCopy]). */
    fun deepCopy(): AdConfig5 = deepCopy(this)

    companion object {
        @JvmStatic
        fun deepCopy(config: AdConfig5): AdConfig5 {
            // List elements are immutable Strings, so only the lists need copying, while map
            // values are each passed through copy().
            return AdConfig5(
                CollectionCopies.copyList(config.loadInStart),
                CollectionCopies.copyList(config.firstAct),
                CollectionCopies.copyMap(config.banner) { it.copy() },
                CollectionCopies.copyMap(config.nativeAds) { it.copy() }
            )
        }
    }
}
