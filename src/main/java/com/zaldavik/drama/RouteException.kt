package com.zaldavik.drama

import java.io.IOException

/** No route to the server could be connected. Keeps the first failure; later ones are added to it as suppressed. */
class RouteException(@JvmField val firstConnectException: IOException) : RuntimeException(firstConnectException) {
    var lastConnectException: IOException = firstConnectException
        private set

    fun addConnectException(e: IOException) {
        firstConnectException.addSuppressed(e)
        lastConnectException = e
    }
}
