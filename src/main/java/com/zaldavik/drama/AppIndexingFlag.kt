package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the server enabled app indexing (is_app_indexing_enabled of the indexing response). */
object AppIndexingFlag {
    @JvmField
    val flag = AtomicBoolean(false)
}
