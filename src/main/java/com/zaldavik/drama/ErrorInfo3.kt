/*
 * Holds an error code and message; equals and hashCode both use exactly these two fields.
 */
package com.zaldavik.drama

class ErrorInfo3(
    val code: Int,
    val msg: String
 ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo3) return false
        if (code != other.code) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // For example, code 2 with message hash h gives 62 + h.
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "HErrorInfo{" +
                "code=$code, " +
                "msg='$msg'}"
    }
}
