package com.zaldavik.drama

import java.io.IOException

/** No connection could be made to the server; [firstConnectException] is what failed first. */
class RouteException(@JvmField val firstConnectException: IOException) : RuntimeException(firstConnectException)
