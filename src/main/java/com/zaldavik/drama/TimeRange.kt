/*
 * Holds a start_time/end_time pair filled in by Gson, with value equality and a hash built from
 * both nullable strings.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

/**
 * 时间段。
 * <p>
 * 用 start_time 和 end_time 表示一个时间范围。
 */
class TimeRange {

    /** 开始时间。 */
    @SerializedName("start_time")
    private val startTime: String? = null

    /** 结束时间。 */
    @SerializedName("end_time")
    private val endTime: String? = null

    /**
     * 比较两个对象是否逻辑相等。
     *
     * 中文说明：根据模型或配置字段判断两个对象是否表达同一业务含义。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange) return false
        // Fields are compared with Kotlin's null-aware !=, so two ranges whose times are both null
        // are equal.
        if (this.startTime != other.startTime) {
            return false
        }
        if (this.endTime != other.endTime) {
            return false
        }
        return true
    }

    /**
     * 根据当前对象生成哈希值。
     *
     * 中文说明：根据模型或配置字段生成哈希值。
     */
    override fun hashCode(): Int {
        // A null field hashes as 0; for example, both null gives 31 * 0 + 0 = 0, which matches
        // equals for such ranges.
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    /**
     * 返回对象的可读字符串。
     *
     * 中文说明：构造调试或日志友好的字符串表示。
     */
    override fun toString(): String {
        // Both labels come from decoded strings, and each time is printed as it is, so a null time
        // shows as the text null.
        return "${StringDecoder.xorDecode(byteArrayOf(), ModelStringKeys.key)}$startTime" +
                "${StringDecoder.xorDecode(byteArrayOf(), ModelStringKeys.key)}$endTime)"
    }
}
