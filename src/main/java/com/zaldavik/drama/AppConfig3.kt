package com.zaldavik.drama

import android.content.Context

/**
 * The remote store client's setup: [current] holds the app context it stores its preferences
 * under ([Config.settings]) and the event callback of its reports; [resolve] and [encodeKey] put
 * a path behind the store's address (hidden).
 */
object AppConfig3 {
    class Config(@JvmField val settings: Context, @JvmField val callback: Any?)

    @JvmField
    var current: Config? = null

    /** The setup; made with the app context on first use. */
    @JvmStatic
    fun getConfig(): Config = current ?: Config(AppContextHolder.getContext(), null).also { current = it }

    @JvmStatic
    fun config(): Config = getConfig()

    /** The store's address with [path] behind it. */
    @JvmStatic
    fun resolve(path: String): String = StringDecoder.decode(byteArrayOf(), KeyBytes2.key) + path

    @JvmStatic
    fun encodeKey(path: String): String = resolve(path)
}
