package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

/**
 * 广告配置数据类
 *
 * @property unitId 广告单元ID
 * @property adPlatform 广告平台
 * @property scene 广告投放场景；为空时使用默认场景
 */
data class `AdConfig4`(

    @SerializedName("unitid")
    val unitId: String,

    @SerializedName("adplatform")
    val adPlatform: Int,

    @SerializedName("scene")
    private val scene: List<String>? =
        null
) {
    companion object {
        /** 用于 [scene] 为空时的兜底 */
        @JvmField
        val defaultScene =
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key)

        /**
         * 将 JSON 中的 [scene] 标准化为非空列表：
         * - 缺失/null → 默认场景
         * - 列表仅含空白字符串 → 默认场景
         * - 否则去掉空白项、去重
         */
        @JvmStatic
        fun normalizeScenes(config: AdConfig4): List<String> {
            val fromApi = config.scene
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?.distinct()
                ?: return listOf(defaultScene)
            return fromApi.ifEmpty { listOf(defaultScene) }
        }
    }
}
