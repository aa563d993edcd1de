/*
 * Holds ad settings that Gson reads from server JSON, with SerializedName mapping the JSON keys.
 * copyDeep returns a new instance in which only notifyFix, customConfig and scene are rebuilt
 * through their own copy methods, and null stays null. The other four fields are shared with the
 * original. asJson writes the config back through the shared GsonProvider.GSON.
 */
package com.zaldavik.drama

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Without values, adPlatform is an empty list, ad is a new AdConfig8 and every other field is
 * null.
 */
data class AdConfig3(
    @SerializedName("adplatform") val adPlatform: List<Int> = emptyList(),
    @SerializedName("ad") val ad: AdConfig8 = AdConfig8(),
    @SerializedName("adLimit") val adLimit: AdLimit? = null,
    @SerializedName("adLimitConfig") val adLimitConfig: JsonObject? = null,
    @SerializedName("notifyFix") val notifyFix: NotifyConfig? = null,
    @SerializedName("customConfig") val customConfig: SplashAdConfig? = null,
    @SerializedName("scene") val scene: AdConfig5? = null
) {
    /**
     * 复制配置，notifyFix、customConfig 与 scene 各自另行复制
     */
    fun copyDeep(): AdConfig3 = copy(
        notifyFix = notifyFix?.normalized(),
        customConfig = customConfig?.sanitized(),
        scene = scene?.deepCopy()
    )

    /** The configuration as the server's JSON. */
    fun asJson(): String = GsonProvider.GSON.toJson(this)

    override fun toString(): String {
        // Concatenates a decoded segment before each of the seven fields, in declaration order,
        // and closes with ")".
        return StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.adPlatform + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.ad + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.adLimit + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.adLimitConfig + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.notifyFix + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.customConfig + StringCipher.decode(byteArrayOf(), AdConfigCipherKey.key) + this.scene + ")"
    }
}
