package com.zaldavik.drama

/** Which data of a request the disk cache keeps; DEFAULT lets the loader decide by the data source. */
enum class DiskCacheStrategy {
    DEFAULT,
}
