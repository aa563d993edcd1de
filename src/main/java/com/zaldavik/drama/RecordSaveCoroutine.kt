/*
 * Posts the play's id as text together with the key through repository.postForm and returns what
 * that call yields.
 */
package com.zaldavik.drama

internal class RecordSaveCoroutine(
    private val repository: PageRefresher,
    private val playerState: ShortPlay2,
    private val key: String,
) {
    suspend fun invoke(): Any? =
        repository.postForm(playerState.id.toString(), key)
}
