package com.zaldavik.drama

/** The recall-widget choice flags, under the name the watch-progress widget sets them by. */
object EncryptedStore {
    /** 2 once the watch-progress widget had nothing to show ([Settings3.second], which ActionListBuilder reads). */
    var refreshGeneration: Int
        get() = Settings3.second
        set(value) {
            Settings3.second = value
        }
}
