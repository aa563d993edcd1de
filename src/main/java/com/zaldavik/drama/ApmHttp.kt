package com.zaldavik.drama

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The performance monitor's HTTP calls. */
object ApmHttp {
    /** A response: its status code and body. */
    class Response(@JvmField val code: Int, @JvmField val body: Any?)

    /** Posts [body] to [url]; the response's body is its bytes. */
    @JvmStatic
    @Throws(IOException::class)
    fun post(url: String, body: ByteArray): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            return Response(code, connection.inputStream.use { it.readBytes() })
        } finally {
            connection.disconnect()
        }
    }
}
