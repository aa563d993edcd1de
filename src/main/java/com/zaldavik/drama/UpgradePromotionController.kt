package com.zaldavik.drama

object UpgradePromotionController {
    /** The promotion last fetched for each key. */
    val items = HashMap<String, PromotionData>()

    fun refreshItems(key: String, data: PromotionData) {
        items[key] = data
    }
}

/** The promotion request [ioFetchCoroutine] makes for [key]: no service of the tree answers it, so there is no answer. */
fun firstRequest(@Suppress("UNUSED_PARAMETER") key: String): Any? = null
