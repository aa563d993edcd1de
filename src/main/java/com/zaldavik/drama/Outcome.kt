package com.zaldavik.drama

sealed class Outcome<out T> {
    
    data class Detail<T>(val value: T? = null, val status: Int = 0, val tag: String = "") : Outcome<T>()

    
    data class Failure(val name: String, val code: Int) : Outcome<Nothing>()
    
}
