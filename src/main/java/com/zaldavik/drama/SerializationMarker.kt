package com.zaldavik.drama

/** The form a URL is written in when serialized ([ExternalizedPayload]): its full text. */
enum class SerializationMarker {
    DEFAULT,
}
