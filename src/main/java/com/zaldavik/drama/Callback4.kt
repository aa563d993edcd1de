package com.zaldavik.drama

/** Hears how a [Call2] ended: with a response (any status), or with the failure that stopped it. */
interface Callback4 {
    fun onResponse(call: Call2, response: ApiResponse<*>)

    fun onFailure(call: Call2, t: Throwable)
}
