package com.zaldavik.drama

/**
 * The notification scenes the app declares at start; [registered] holds the ones handed to the
 * notification module.
 */
object SceneCatalog {
    @JvmField
    val registered = ArrayList<NotifyChannel>()

    /** The app declares no scene of its own beyond the module's built-in ones. */
    @JvmStatic
    fun scenes(): List<NotifyChannel> = emptyList()
}
