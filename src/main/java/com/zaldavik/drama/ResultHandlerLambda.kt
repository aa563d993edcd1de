package com.zaldavik.drama

import alrodor.theorgica.granasser.conircl.crearst.Esseerap
import android.text.TextUtils

internal suspend fun resultHandlerLambda(
    key: String,
    offset: Float,
    callback: LoadCallback
) {
    val result = Loader.load(key, offset)
    if (result is Esseerap.Success) {
        val summary = result.data as PageState?
        val first = result.data as PageState?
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
