/*
 * Holds five lists of native ad settings, one per placement, and builds a new instance from JSON.
 * The current lists are passed along to each parse.
 */
package com.zaldavik.drama

import org.json.JSONObject

data class NativeAdConfig(
    val playNatConfig: List<Any>,
    val navNat1Config: List<Any>,
    val navNat2Config: List<Any>,
    val playReelsNatConfig: List<Any>,
    val splashNatConfig: List<Any>
): JsonObjectFactory {

    /**
     * The lists are appended with empty separators, so their text runs together.
     */
    override fun toString(): String {
        return StringBuilder("Specsio(a=").append(playNatConfig).append("").append(navNat1Config).append("")
            .append(navNat2Config).append("").append(playReelsNatConfig).append("").append(splashNatConfig)
            .append(')').toString()
    }

    /**
     * A null json returns this same instance. Otherwise each key's array goes to
     * AppUtils.parseJsonList with the matching current list, and the result is cast unchecked to
     * List<Any>.
     */
    override fun create(json: JSONObject?) :NativeAdConfig {
        return json?.let {
            NativeAdConfig(
                playNatConfig = AppUtils.parseJsonList(json.optJSONArray("play_nat_config"),playNatConfig) as List<Any>,
                navNat1Config = AppUtils.parseJsonList(json.optJSONArray("nav_nat1_config"),navNat1Config) as List<Any>,
                navNat2Config = AppUtils.parseJsonList(json.optJSONArray("nav_nat2_config"),navNat2Config) as List<Any>,
                playReelsNatConfig = AppUtils.parseJsonList(json.optJSONArray("play_reels_nat_config"),playReelsNatConfig) as List<Any>,
                splashNatConfig = AppUtils.parseJsonList(json.optJSONArray("splash_nat_config"),splashNatConfig) as List<Any>,
            )
        }?: this
    }
}
