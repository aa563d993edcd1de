/*
 * Holds an ad choices setting read from JSON under the "adchoices" key. normalize trims and
 * lowercases the value and keeps it only if it appears in a fixed set of accepted values;
 * otherwise the value becomes null.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

/**
 * 广告选择配置数据类
 * 处理广告选项配置的验证和规范化
 */
data class AdChoicesConfig(
    @SerializedName("adchoices")
    val value: String? = null
) {
    companion object {
        /**
         * 有效广告选择配置值集合
         * 定义可接受的广告选择配置值
         */
        @JvmField
        val allowedValues = setOf(
            StringDecoder.xorDecode(byteArrayOf(), AdChoicesKeys.bytes),
            StringDecoder.xorDecode(byteArrayOf(), AdChoicesKeys.bytes),
            StringDecoder.xorDecode(byteArrayOf(), AdChoicesKeys.bytes),
            StringDecoder.xorDecode(byteArrayOf(), AdChoicesKeys.bytes)
        )

        /**
         * 规范化广告选择配置
         * @param config 原始配置
         * @return 验证并规范化后的配置
         */
        @JvmStatic
        fun normalize(config: AdChoicesConfig): AdChoicesConfig {
            // A null value stays null. Otherwise, for example, " Top " becomes "top" and survives
            // only if allowedValues holds it exactly; any other value becomes null.
            val validated = config.value
                ?.trim()
                ?.lowercase()
                ?.takeIf { allowedValues.contains(it) }

            // Returns a new instance rather than changing the given one.
            return AdChoicesConfig(validated)
        }
    }
}
