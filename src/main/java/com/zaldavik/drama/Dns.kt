package com.zaldavik.drama

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Small services picked by [kind]: the system's host name lookup of the HTTP client ([DEFAULT]),
 * the converters of response bodies to a body or a float ([DEFAULT_BODY], [FLOAT_CONVERTER]),
 * the stand-in data of an image request without data ([NULL_DATA]) and the GIF decoder's
 * array pool.
 */
class Dns(@JvmField val kind: Int) : BodyConverter2<ResponseBody, Any?> {

    /** The addresses of [hostname], as the system resolves them. */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress> = InetAddress.getAllByName(hostname).toList()

    override fun convert(value: ResponseBody): Any? = when (kind) {
        2 -> value.string().toFloat()
        else -> value
    }

    companion object {
        @JvmField
        val DEFAULT = Dns(0)

        @JvmField
        val DEFAULT_BODY = Dns(1)

        @JvmField
        val FLOAT_CONVERTER = Dns(2)

        @JvmField
        val NULL_DATA = Dns(3)
    }
}
