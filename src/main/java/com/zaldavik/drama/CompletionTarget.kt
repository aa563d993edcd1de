package com.zaldavik.drama

/** Told when a piece of work ends ([CompleteCallback] reports it as not successful). */
fun interface CompletionTarget {
    fun onComplete(success: Boolean)
}
