/*
 * Holds an optional label, optional Settings2 config and enabled flag, with a constant isLocked
 * and hand-written hashCode and toString.
 */
package com.zaldavik.drama

/**
 * 资源规范数据类
 *
 * @property label 资源标签
 * @property config 资源配置
 * @property isEnabled 是否启用，默认为 false
 */
data class ResourceSpec(
    val label: String? = null,
    val config: Settings2? = null,
    val isEnabled: Boolean = false,
) {

    /** 锁定状态标志，始终为 false */
    val isLocked: Boolean = false

    // 哈希计算中另含两个固定值（true 与 false）
    override fun hashCode(): Int {
        // Generated equals covers only label, config and isEnabled; the constants add the same to
        // every hash, so equal values hash alike.
        var result = isLocked.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Decoded fragments alternate with isLocked, true, isEnabled, false, label and config, in
        // hashCode's order.
        val key = EncodedStringKeys.key
        return EncodedStrings.decode(byteArrayOf(), key) + isLocked +
            EncodedStrings.decode(byteArrayOf(), key) + "true" +
            EncodedStrings.decode(byteArrayOf(), key) + isEnabled +
            EncodedStrings.decode(byteArrayOf(), key) + "false" +
            EncodedStrings.decode(byteArrayOf(), key) + label +
            EncodedStrings.decode(byteArrayOf(), key) + config + ")"
    }

}
