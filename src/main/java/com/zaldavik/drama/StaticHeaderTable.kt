package com.zaldavik.drama

import okio.ByteString

/** HPACK's static table (RFC 7541, appendix A): index 1 is entries[0]. */
object StaticHeaderTable {
    @JvmField
    val entries = arrayOf(
        HeaderEntry(HeaderEntry.TARGET_HOST, ""),
        HeaderEntry(HeaderEntry.TARGET_METHOD, "GET"),
        HeaderEntry(HeaderEntry.TARGET_METHOD, "POST"),
        HeaderEntry(HeaderEntry.TARGET_PATH, "/"),
        HeaderEntry(HeaderEntry.TARGET_PATH, "/index.html"),
        HeaderEntry(HeaderEntry.TARGET_SCHEME, "http"),
        HeaderEntry(HeaderEntry.TARGET_SCHEME, "https"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "200"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "204"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "206"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "304"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "400"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "404"),
        HeaderEntry(HeaderEntry.RESPONSE_STATUS, "500"),
        HeaderEntry("accept-charset", ""),
        HeaderEntry("accept-encoding", "gzip, deflate"),
        HeaderEntry("accept-language", ""),
        HeaderEntry("accept-ranges", ""),
        HeaderEntry("accept", ""),
        HeaderEntry("access-control-allow-origin", ""),
        HeaderEntry("age", ""),
        HeaderEntry("allow", ""),
        HeaderEntry("authorization", ""),
        HeaderEntry("cache-control", ""),
        HeaderEntry("content-disposition", ""),
        HeaderEntry("content-encoding", ""),
        HeaderEntry("content-language", ""),
        HeaderEntry("content-length", ""),
        HeaderEntry("content-location", ""),
        HeaderEntry("content-range", ""),
        HeaderEntry("content-type", ""),
        HeaderEntry("cookie", ""),
        HeaderEntry("date", ""),
        HeaderEntry("etag", ""),
        HeaderEntry("expect", ""),
        HeaderEntry("expires", ""),
        HeaderEntry("from", ""),
        HeaderEntry("host", ""),
        HeaderEntry("if-match", ""),
        HeaderEntry("if-modified-since", ""),
        HeaderEntry("if-none-match", ""),
        HeaderEntry("if-range", ""),
        HeaderEntry("if-unmodified-since", ""),
        HeaderEntry("last-modified", ""),
        HeaderEntry("link", ""),
        HeaderEntry("location", ""),
        HeaderEntry("max-forwards", ""),
        HeaderEntry("proxy-authenticate", ""),
        HeaderEntry("proxy-authorization", ""),
        HeaderEntry("range", ""),
        HeaderEntry("referer", ""),
        HeaderEntry("refresh", ""),
        HeaderEntry("retry-after", ""),
        HeaderEntry("server", ""),
        HeaderEntry("set-cookie", ""),
        HeaderEntry("strict-transport-security", ""),
        HeaderEntry("transfer-encoding", ""),
        HeaderEntry("user-agent", ""),
        HeaderEntry("vary", ""),
        HeaderEntry("via", ""),
        HeaderEntry("www-authenticate", "")
    )

    /** Each name to the position of its first entry in [entries]. */
    @JvmField
    val nameToIndex: Map<ByteString, Int> = LinkedHashMap<ByteString, Int>(entries.size).also { map ->
        for (i in entries.indices) {
            if (!map.containsKey(entries[i].name)) map[entries[i].name] = i
        }
    }
}
