package com.zaldavik.drama

/** How a player lays out the extra view shown below its video; the app uses [DEFAULT_STYLE] only. */
class BottomExtraContent private constructor() {
    companion object {
        @JvmField
        val DEFAULT_STYLE = BottomExtraContent()
    }
}
