/*
 * Pairs an error code of any type with its message text.
 */
package com.zaldavik.drama

data class SspAdErrors(@JvmField val errorCode: Any, @JvmField val message: String)
