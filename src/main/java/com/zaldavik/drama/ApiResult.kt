/*
 * Holds one API response: a status code, a message, the server timezone and time, and an untyped
 * payload. Success means the code is exactly "0".
 */
package com.zaldavik.drama

/**
 * 接口返回
*/
data class ApiResult(
    val code: String,
    val message: String,
    val timezone: String,
    val serverTime: Long,
    val data: Any?,
) {
    /**
     * Wraps a bare list as the payload with code "-1", so a result built this way never reports
     * success.
     */
    constructor(items: ArrayList<*>?) : this("-1", "", "", 0, items)

    override fun hashCode(): Int {
        // The hash starts from the payload (0 when null) and folds in each other field by
        // multiplying by 31.
        var result = data?.hashCode() ?: 0
        result = result * 31 + code.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + serverTime.hashCode()
        result = result * 31 + timezone.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Inauabl(data=").append(data)
            append(", code=")
            append(code)
            append(", message=")
            append(message)
            append(", server_time=")
            append(serverTime)
            append(", timezone=")
            append(timezone)
            append(')')
        }
    }

    val isSuccess: Boolean
        get() = code == "0"
}
