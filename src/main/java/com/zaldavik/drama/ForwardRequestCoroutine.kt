/*
 * Hands the stored request list to its target callback when invoked.
 */
package com.zaldavik.drama

class ForwardRequestCoroutine(private val target: ResultCallback4, private val request: EntryList) {

    /**
     * Runs synchronously; nothing here suspends despite the name.
     */
    fun invokeSuspend() {
        target.handle(request)
    }
}
