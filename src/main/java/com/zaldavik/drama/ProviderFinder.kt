package com.zaldavik.drama

/**
 * The logging provider MdcBinder takes its MDC adapter from: [type] 0 hands out a SdkHelper, any other a
 * ConnectionPool ([provider]). The first commit names it ProviderHolder, which is the built logger-provider binding's
 * name too (whose provider is its EventDispatcher).
 */
class MdcProviderHolder(@JvmField val type: Int, @JvmField val provider: Any?)

/** Finds the bound logging provider: the tree registers none, so there is none to find. */
object ProviderFinder {
    @JvmStatic
    fun findProvider(): MdcProviderHolder? = null
}
