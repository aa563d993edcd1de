package com.zaldavik.drama

/** An entry of a batch that BatchSubmitCoroutine submits. */
interface BatchEntry

/** A batch entry known by its [key] (the keys BatchSubmitCoroutine lists before submitting). */
interface KeyedBatchEntry : BatchEntry {
    val key: String
}

/** Takes the batches BatchSubmitCoroutine submits; where they go is not in the tree, so it keeps the last one. */
object BatchSubmitter {
    @JvmField
    var submitted: List<BatchEntry> = emptyList()

    @JvmField
    var values: Map<String, Any?>? = null

    @JvmField
    var forceRefresh = false

    fun submit(items: List<BatchEntry>, itemMap: Map<String, Any?>?, forceRefresh: Boolean) {
        submitted = items
        values = itemMap
        this.forceRefresh = forceRefresh
    }
}
