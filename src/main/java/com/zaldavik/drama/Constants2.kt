package com.zaldavik.drama

/**
 * A number of the network checks' module (AppUtils reads it before each check and uses it nowhere; the read only
 * loads the class). What it counted is not known; it is 0.
 */
object Constants2 {
    @JvmField
    val value = 0
}
