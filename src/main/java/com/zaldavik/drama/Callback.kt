package com.zaldavik.drama

import java.io.IOException

/** Hears the end of a queued [Call]: its response, or the failure that stopped it. */
interface Callback {
    fun onFailure(call: Call, e: IOException)

    fun onResponse(call: Call, response: BridgeResponse)
}
