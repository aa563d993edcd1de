package com.zaldavik.drama

/** The scene entry whose event clears the debug event tag and tracking id ([PlayerEventHandler]): the fourth of [ConfigEntries]. */
object DebugPanelString4 {
    @JvmField
    val instance: ItemCallback2 = ConfigEntries.entryFourth
}
