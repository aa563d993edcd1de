/*
 * Loads a page for key and offset and reports the outcome to a LoadCallback. A Detail whose header
 * has a non-empty codec reports success with that header. Otherwise a Detail whose filter has a
 * non-empty detail reports a load start. Anything else, including a Failure, is reported as a
 * failure through toFailure.
 */
package com.zaldavik.drama

import android.text.TextUtils

internal suspend fun resultHandlerLambda(
    key: String,
    offset: Float,
    callback: LoadCallback
) {
    val result = Loader.load(key, offset)
    if (result is Outcome.Detail<*>) {
        val summary = result.value as PageState?
        val first = result.value as PageState?
        if (summary != null && summary.header?.let { !TextUtils.isEmpty(it.codec) } == true) {
            callback.onLoadSuccess(first!!.header)
        } else if (first != null && first.filter?.let { !TextUtils.isEmpty(it.detail) } == true) {
            callback.onLoadStart()
        } else {
            callback.onLoadFailure(key, result.toFailure())
        }
    } else {
        callback.onLoadFailure(key, result.toFailure())
    }
}

/** The failure a result stands for: a success without a usable ad fails with its own status. */
private fun Outcome<*>.toFailure(): Outcome.Failure = when (this) {
    is Outcome.Failure -> this
    is Outcome.Detail<*> -> Outcome.Failure(tag, status)
}
