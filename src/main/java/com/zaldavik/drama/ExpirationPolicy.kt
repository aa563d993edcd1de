package com.zaldavik.drama

/** How long a loaded ad stays usable. */
enum class ExpirationPolicy {
    STANDARD,
}
