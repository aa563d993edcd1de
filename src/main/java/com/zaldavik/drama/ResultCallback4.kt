package com.zaldavik.drama

/** Receives the outcome of a load: the entries on success, an [ErrorResult] on failure. */
interface ResultCallback4 {
    fun handle(entries: EntryList)

    fun onResult(error: ErrorResult)
}
