package com.zaldavik.drama

/** The code the crash monitor files a caught failure under before it is logged ([RemoteFetcher2.logError]). */
object ErrorCodes {
    @JvmField
    val code: Int = 0
}
