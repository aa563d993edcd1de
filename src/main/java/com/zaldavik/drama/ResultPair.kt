package com.zaldavik.drama

data class ResultPair(
    val first: IndexedEntry,
    val second: KeyValuePair?
){
    fun withFirst(newFirst:IndexedEntry):ResultPair{
     return copy(first = newFirst,second = second)
    }
}
