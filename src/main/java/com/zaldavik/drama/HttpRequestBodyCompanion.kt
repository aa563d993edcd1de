package com.zaldavik.drama

import java.nio.charset.Charset

/** The factories behind [HttpRequestBody]'s static create methods: bodies of text or of a byte range. */
class HttpRequestBodyCompanion {
    companion object {
        /** [content] in the charset of [contentType]; with no charset given, UTF-8, added to the type. */
        @JvmStatic
        fun create(content: String, contentType: MediaType?): HttpRequestBody {
            var charset: Charset = Charsets.UTF_8
            var finalContentType = contentType
            if (contentType != null) {
                val resolved = contentType.charset()
                if (resolved == null) {
                    finalContentType = MediaType.parse("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            val bytes = content.toByteArray(charset)
            return create(finalContentType, bytes, 0, bytes.size)
        }

        /** The [byteCount] bytes of [content] from [offset]. */
        @JvmStatic
        fun create(contentType: MediaType?, content: ByteArray, offset: Int, byteCount: Int): HttpRequestBody {
            DeviceAdUtilsKt.checkOffsetAndCount(content.size.toLong(), offset.toLong(), byteCount.toLong())
            return ContentRequestBody(contentType, content, offset, byteCount)
        }

        /** [create] with the arguments whose bit is set in [mask] left at their defaults (4: offset 0, 8: the whole array). */
        @JvmStatic
        fun createWithDefaults(companion: HttpRequestBodyCompanion, contentType: MediaType?, content: ByteArray, offset: Int, mask: Int): HttpRequestBody =
            create(contentType, content, if (mask and 4 != 0) 0 else offset, content.size)

        /** [create] with the arguments whose bit is set in [mask] left at their defaults (1: no type, 2: offset 0, 4: the whole array). */
        @JvmStatic
        fun createBytesWithDefaults(companion: HttpRequestBodyCompanion, content: ByteArray, contentType: MediaType?, offset: Int, mask: Int): HttpRequestBody =
            create(if (mask and 1 != 0) null else contentType, content, if (mask and 2 != 0) 0 else offset, content.size)
    }
}
