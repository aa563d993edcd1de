package com.zaldavik.drama

data class ResultPair(
    @JvmField val first: IndexedEntry,
    val second: KeyValuePair?
){
    fun withFirst(newFirst:IndexedEntry):ResultPair{
     return copy(first = newFirst,second = second)
    }

    companion object {
        /** The cached [pair] shown for [newFirst] (ResultSink calls it in this form). */
        @JvmStatic
        fun withFirst(pair: ResultPair, newFirst: IndexedEntry): ResultPair = pair.withFirst(newFirst)
    }
}
