package com.zaldavik.drama

/**
 * The notification scenes the app declares at start; [registered] holds the ones handed to the
 * notification module.
 */
object SceneCatalog {
    @JvmField
    val registered = ArrayList<NotifyChannel>()

    /**
     * One scene for each scene entry of [ConfigEntries]: the notifications look their channel up by the entry's id
     * (CoroutineHub.lookupProvider), with the entry's name as its title and the app's notification icon.
     */
    @JvmStatic
    fun scenes(): List<NotifyChannel> = ConfigEntries.allEntries().map { NotifyChannel(it.id, it.name, R.drawable.frequofil) }
}
