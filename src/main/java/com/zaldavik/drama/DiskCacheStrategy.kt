package com.zaldavik.drama

/** Which data of a request the disk cache keeps; DEFAULT lets the loader decide by the data source. */
enum class DiskCacheStrategy {
    DEFAULT,
    ;

    /** Whether data of [dataSource] is written to the disk cache: what came from the network (code 2). */
    fun isCacheable(dataSource: Int): Boolean = dataSource == 2
}
