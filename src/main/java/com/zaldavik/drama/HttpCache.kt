package com.zaldavik.drama

import java.io.File
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * The HTTP client's response cache in [directory], at most [maxSize] bytes: GET responses that
 * allow caching (status 200, a max-age and no no-store) are kept, and served again while fresh.
 */
class HttpCache(@JvmField val directory: File, @JvmField val maxSize: Long) {

    /** The stored response to [request] while it is fresh, or null. */
    @Synchronized
    fun get(request: Request): BridgeResponse? {
        if (request.method != "GET") return null
        val key = keyOf(request)
        val meta = File(directory, "$key.0")
        val data = File(directory, "$key.1")
        if (!meta.isFile || !data.isFile) return null
        return try {
            val json = JSONObject(meta.readText())
            val headerArray = json.getJSONArray("headers")
            val headers = HeaderBuilder(1)
            for (i in 0 until headerArray.length() step 2) {
                headers.addUnchecked(headerArray.getString(i), headerArray.getString(i + 1))
            }
            val headerSet = headers.build()
            val maxAge = ShortPlayUtils.parseCacheControl(headerSet).maxAgeSeconds
            val age = System.currentTimeMillis() - json.getLong("receivedAt")
            if (maxAge < 0 || age > maxAge * 1000L) return null
            val contentType = headerSet["Content-Type"]?.let { MediaType.parse(it) }
            BridgeResponse(request, json.getInt("code"), json.getString("message"), headerSet, ResponseBody.create(data.readBytes(), contentType))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores [response] when it may be cached; the answer is [response] with its body read into
     * memory, as the stored copy consumed it.
     */
    @Synchronized
    fun put(response: BridgeResponse): BridgeResponse {
        val request = response.request
        val body = response.body ?: return response
        if (request.method != "GET" || response.code != 200) return response
        val control = ShortPlayUtils.parseCacheControl(response.headers)
        if (control.noStore || control.maxAgeSeconds <= 0) return response
        val bytes = body.source().use { it.inputStream().readBytes() }
        val copy = response.newBuilder()
        copy.body = ResponseBody.create(bytes, body.contentType())
        if (bytes.size <= maxSize && (directory.isDirectory || directory.mkdirs())) {
            val key = keyOf(request)
            val headers = JSONArray()
            for ((name, value) in response.headers) {
                headers.put(name).put(value)
            }
            val json = JSONObject()
                .put("code", response.code)
                .put("message", response.message)
                .put("receivedAt", System.currentTimeMillis())
                .put("headers", headers)
            File(directory, "$key.1").writeBytes(bytes)
            File(directory, "$key.0").writeText(json.toString())
            trimToSize()
        }
        return copy.build()
    }

    /** Deletes the oldest entries until the cache is within [maxSize]. */
    private fun trimToSize() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= maxSize) break
            size -= file.length()
            file.delete()
        }
    }

    private fun keyOf(request: Request): String =
        MessageDigest.getInstance("SHA-256").digest(request.url.urlString.toByteArray()).joinToString("") { "%02x".format(it) }
}
