/*
 * Mutable holder for one video source's ratio and string fields, with value-based equality, a
 * matching hash and a field-by-field text form.
 */
package com.zaldavik.drama

class VideoInfo {
    @JvmField var ratio: Float = 0.0f
    @JvmField
    var url: String? = null
    var host: String? = null
    var path: String? = null
    @JvmField var token: String? = null
    var codec: String? = null
    var name: String? = null
    var suffix: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfo) return false
        val zb = other
        // compareTo is used instead of == so that NaN equals itself and 0.0f differs from -0.0f,
        // which matches Float.hashCode below.
        if (ratio.compareTo(zb.ratio) != 0) return false
        // The remaining fields are compared with null-safe equality, so two nulls match.
        if (if (url != zb.url) true else false) return false
        if (if (host != zb.host) true else false) return false
        if (if (path != zb.path) true else false) return false
        if (if (token != zb.token) true else false) return false
        if (if (codec != zb.codec) true else false) return false
        if (if (name != zb.name) true else false) return false
        if (if (suffix != zb.suffix) true else false) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines all eight fields in the order equals checks them, multiplying by 31 at each
        // step; a null field adds 0, so equal objects always hash alike.
        var result = ratio.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val prefix = StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY)
        // Appends ratio and then each string field in declaration order, each one preceded by a
        // decoded separator, and ends with ')'; null fields print as "null".
        return sb.append(prefix)
            .append(ratio)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(url)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(host)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(path)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(token)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(codec)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(name)
            .append(StringDecoder.xorDecode(byteArrayOf(), ByteConstants.KEY))
            .append(suffix)
            .append(')')
            .toString()
    }
}
